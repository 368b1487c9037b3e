// Points each AAR dependency at its classes.jar (merged with libs/*.jar) so that kotlinc, javac and surefire see it.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

def outRoot = new File(project.build.directory, 'aar')
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.extension = 'jar'
handler.language = 'java'
int n = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    if (!new ZipFile(a.file).withCloseable { z -> z.getEntry('classes.jar') != null }) return  // e.g. empty KMP umbrella AAR
    File out = new File(outRoot, "${a.groupId}/${a.artifactId}-${a.version}.jar")
    if (!out.isFile() || out.lastModified() < a.file.lastModified()) {
        out.parentFile.mkdirs()
        def aar = new ZipFile(a.file)
        try {
            def inner = aar.entries().toList().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }
            if (inner.size() == 1) {
                aar.getInputStream(inner[0]).withCloseable { Files.copy(it, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            } else {
                def seen = new HashSet<String>()
                new ZipOutputStream(new FileOutputStream(out)).withCloseable { zos ->
                    inner.each { e ->
                        new ZipInputStream(aar.getInputStream(e)).withCloseable { zis ->
                            ZipEntry ze
                            while ((ze = zis.nextEntry) != null) {
                                if (ze.directory || !seen.add(ze.name)) continue
                                zos.putNextEntry(new ZipEntry(ze.name)); zos << zis; zos.closeEntry()
                            }
                        }
                    }
                }
            }
        } finally { aar.close() }
    }
    a.file = out
    a.artifactHandler = handler
    n++
}
log.info("aar-classpath: ${n} AARs now on the class path (jars in ${outRoot})")
