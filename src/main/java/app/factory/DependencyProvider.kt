/*
 * Builds one of six objects chosen by kind, reading a dependency from delegate where the branch
 * needs one: an f_2 from a cache directory, an a_2 from an ObjectMapper and a_2.c, a JsonLogger,
 * an AesManager, a TransactionDateMapper or an AboutMapperHolder.
 */
package app.factory

import di.providers.ScopedSupplier as CoreProvider
import app.etf.EtfDetailsFactory
import di.providers.ScopedSupplier as EtfDetailsFactoryProvider
import app.network.interceptors.JsonLogger
import app.fendavo.TransactionDateMapper
import di.providers.ScopedSupplier as CacheDirProvider
import app.typeface.TemporalQueryAdapter
import account.ui.mapping.DateFormatter
import crypto.AesManager
import di.providers.ScopedSupplier
import etf.about.AboutMapperHolder
import Mg.a_2
import Zf.*
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File

class DependencyProvider(
    val delegate: Any,
    val kind: Int,
) : ScopedSupplier {

    @Suppress("UNUSED_PARAMETER")
    constructor(type: TemporalQueryAdapter, delegate: ScopedSupplier, kind: Int) : this(delegate, kind)

    override fun get(): Any = when (kind) {
        0 -> {
            val cacheDir = (delegate as CacheDirProvider).get() as File
            f_2(cacheDir)
        }
        1 -> {
            val mapper = (delegate as CoreProvider).get() as ObjectMapper
            // When a_2.c is null the call fails with NullPointerException before a_2 is
            // constructed.
            val mediaType = a_2.c ?: throw NullPointerException("mediaType == null")
            a_2(mapper, mediaType)
        }
        2 -> JsonLogger()
        3 -> AesManager()
        4 -> {
            val dateFormatter = (delegate as CoreProvider).get() as DateFormatter
            TransactionDateMapper(dateFormatter)
        }
        else -> {
            val etfDetailsFactory = (delegate as EtfDetailsFactoryProvider).get() as EtfDetailsFactory
            AboutMapperHolder(etfDetailsFactory)
        }
    }
}
