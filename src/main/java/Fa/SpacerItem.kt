/*
 * Single stateless row placed between the header and country rows.
 */
package Fa

object SpacerItem : DetailsListItem()
