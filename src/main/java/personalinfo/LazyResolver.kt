// Reads okio's internal zip and resource file-system types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package personalinfo

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

import androidx.lifecycle.ViewModelStoreOwner

import app.scope.ScopeFactory
import app.stepper.IndexedStepState

import com.pritatec.account.ui.legal.LegalFragment
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment
import com.pritatec.account.ui.settings.SettingsFragment
import com.pritatec.account.ui.settings.theme.ThemeFragment
import com.pritatec.dynamic.forms.ui.WelnoNoFragment
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment
import com.pritatec.verification.flow.ui.VerificationFlowFragment

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readEntry

/**
 * Zero-argument function whose result is chosen by [kind] and computed from [target].
 */
class LazyResolver(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Picks one branch by kind and reads target as the type that branch expects, so a wrong
     * pairing of kind and target throws ClassCastException. A branch either returns target, runs a
     * nested resolver or Function0 and requires a ViewModelStoreOwner, lists class-path roots (9),
     * advances a step counter (24) or builds a scope (27). Any kind not listed, negatives
     * included, falls to the last branch and delegates to a nested LazyResolver.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            1 -> target as LegalFragment
            // Resolvers chain. The nested LazyResolver runs with its own kind, so kind 2 over a
            // resolver of kind 1 yields that LegalFragment, which must also pass the
            // ViewModelStoreOwner cast.
            2 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            3 -> target as WelnoNoFragment
            4 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            5 -> target as GarsavexRequestPermissionFragment
            6 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            7 -> target as GarsavexFragment
            8 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            9 -> {
                // Builds (file system, root path) pairs for the class-path roots the resource file
                // system's class loader reports: directories first, then jar files.
                val resourceFileSystem = target as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader

                // Directory roots on the class path.
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                // Only file: URLs among the resources for the empty name are kept, each mapped to
                // a path on the system file system; other protocols are skipped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val pair: Pair<FileSystem, Path>? = if (url.protocol != "file") {
                        null
                    } else {
                        resourceFileSystem.systemFileSystem to File(url.toURI()).toOkioPath()
                    }
                    if (pair != null) {
                        fileRoots.add(pair)
                    }
                }

                // Jar roots on the class path, opened as zip file systems.
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                // Finds jars through their manifest entries, so a jar without META-INF/MANIFEST.MF
                // is not listed here; only jar:file: URLs are opened.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var pair: Pair<FileSystem, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // Drops the four-character "jar:" prefix and everything from the last
                            // "!" onward, so jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes
                            // file:/a/b.jar.
                            val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                            val fileSystem = resourceFileSystem.systemFileSystem
                            // Keeps every entry; a narrower predicate would filter the index built
                            // below.
                            val predicate: (ZipEntry) -> Boolean = { true }
                            val fileHandle = fileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // Scan backwards for the end-of-central-directory record.
                                var scanOffset = fileHandle.size() - 22
                                // 22 bytes is the smallest end-of-central-directory record, so a
                                // shorter file cannot be a zip.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The record ends with a comment of at most 65535 bytes, so the
                                // search never goes more than 65536 bytes back. For a 100-byte
                                // file, scanning runs from offset 78 down to 0.
                                val stopOffset = maxOf(scanOffset - 65536L, 0L)
                                var eocdSource = fileHandle.source(scanOffset).buffer()
                                // Reads four little-endian bytes at each offset and steps back one
                                // byte, reopening the source, until they match the record
                                // signature. On a match, eocdSource stays open just past the
                                // signature, ready for the fields below.
                                while (true) {
                                    val signature = try {
                                        eocdSource.readIntLe()
                                    } catch (e: Throwable) {
                                        eocdSource.close()
                                        throw e
                                    }
                                    if (signature == 101010256) {
                                        break
                                    }
                                    eocdSource.close()
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                    eocdSource = fileHandle.source(scanOffset).buffer()
                                }

                                var record = try {
                                    // Disk numbers and counts are unsigned 16-bit values, hence
                                    // the 0xffff masks; an archive split across disks is rejected.
                                    val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                                    val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size.
                                    eocdSource.skip(4L)
                                    // Masks the value so the offset reads as unsigned 32-bit.
                                    val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                    val commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                    val eocdRecord = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // Reads past the trailing comment and discards its text.
                                    eocdSource.readUtf8(commentByteCount.toLong())
                                    eocdRecord
                                } catch (e: Throwable) {
                                    eocdSource.close()
                                    throw e
                                }
                                eocdSource.close()

                                // Zip64 end-of-central-directory locator, if present.
                                val zip64LocatorOffset = scanOffset - 20
                                // The 20-byte locator sits directly before the record found above.
                                // If its signature matches, it points to the Zip64 record, whose
                                // 64-bit entry count and central directory offset replace the 16-
                                // and 32-bit ones, while the comment length is kept.
                                if (zip64LocatorOffset > 0L) {
                                    fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                                        if (locatorSource.readIntLe() == 117853008) {
                                            val diskWithZip64Eocd = locatorSource.readIntLe()
                                            val zip64EocdOffset = locatorSource.readLongLe()
                                            // Requires exactly one disk in total, with the Zip64
                                            // record on disk 0.
                                            if (locatorSource.readIntLe() != 1 || diskWithZip64Eocd != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            fileHandle.source(zip64EocdOffset).buffer().use { zip64Source ->
                                                val zip64Signature = zip64Source.readIntLe()
                                                if (zip64Signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + 101075792.hex + " but was " + zip64Signature.hex
                                                    )
                                                }
                                                // Skips the 8-byte record size and two 2-byte
                                                // version fields.
                                                zip64Source.skip(12L)
                                                val zip64DiskNumber = zip64Source.readIntLe()
                                                val zip64DiskWithCentralDir = zip64Source.readIntLe()
                                                val zip64EntryCount = zip64Source.readLongLe()
                                                if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64DiskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size to reach
                                                // its offset.
                                                zip64Source.skip(8L)
                                                val zip64CentralDirectoryOffset = zip64Source.readLongLe()
                                                record = EocdRecord(zip64EntryCount, zip64CentralDirectoryOffset, record.commentByteCount)
                                            }
                                        }
                                    }
                                }

                                // Reads exactly entryCount entries in order. An entry whose local
                                // header offset lies at or past the central directory start
                                // throws, which ends the whole kind-9 call.
                                val entries = ArrayList<ZipEntry>()
                                fileHandle.source(record.centralDirectoryOffset).buffer().use { centralSource ->
                                    for (index in 0L until record.entryCount) {
                                        val entry = readEntry(centralSource)
                                        if (entry.offset >= record.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (predicate(entry)) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                // Wraps the jar in a ZipFileSystem over the index of the kept
                                // entries.
                                ZipFileSystem(zipPath, fileSystem, buildIndex(entries))
                            } catch (e: Throwable) {
                                // On failure the handle is closed before rethrowing, and any close
                                // error is attached as suppressed, so the caller sees the first
                                // cause.
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            try {
                                fileHandle.close()
                            } catch (e: Throwable) {
                                // A failed close after a successful read is ignored.
                            }
                            // Jar contents are reached from the zip file system's root, not from
                            // the jar path.
                            pair = zipFileSystem to ResourceFileSystem.ROOT
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // The returned list puts directory roots before jar roots.
                fileRoots + jarRoots
            }
            10 -> target as SecurityFragment
            11 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            12 -> target as EnterExistingPinFragment
            13 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            14 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            15 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            16 -> target as SettingsFragment
            17 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            // Kinds 18, 22 and 28 return target unchanged with no cast, so these are the only
            // kinds that accept a null target.
            18 -> target
            19 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            20 -> target as ThemeFragment
            21 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            22 -> target
            23 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            24 -> {
                val stepState = target as IndexedStepState
                val index = stepState.index
                val counter = stepState.counter
                // Advances the shared counter only while it equals this step's index, so a repeat
                // call leaves it alone. For index 2, a counter of 2 becomes 3, and a counter of 3
                // stays 3.
                if (index == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                // Returns Unit, not the counter value.
                Unit
            }
            25 -> target as VerificationFlowFragment
            26 -> (target as LazyResolver).invoke() as ViewModelStoreOwner
            // target must be a CoroutineScope; only its coroutine context is passed on.
            27 -> ScopeFactory.fromContext((target as CoroutineScope).coroutineContext)
            28 -> target
            else -> (target as LazyResolver).invoke() as ViewModelStoreOwner
        }
    }
}
