/*
 * Holds one EtfDetailsFactory, exposed read-only as aboutMapper.
 */
package etf.about

import app.etf.EtfDetailsFactory

class AboutMapperHolder(
  val aboutMapper: EtfDetailsFactory
)
