// Build step run by gmavenplus at generate-sources.
// 1. Resolves the Android libraries named in the pom (androidx.roots, androidx.test.roots) with
//    Maven's own resolver: each POM's dependencies and dependencyManagement, highest version of
//    each module. Maven puts no AAR on a class path, so each AAR is unpacked and its classes.jar
//    and libs/*.jar are added to the project as system-scope artifacts.
// 2. Runs Debian's aapt over src/main/res and the libraries' res: R classes and resources.ap_,
//    and writes com/android/tools/test_config.properties for Robolectric.
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Dependency
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion

import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def base = project.basedir
def target = new File(project.build.directory)
def provided = ['org.jetbrains.kotlin:kotlin-stdlib', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7',
                'org.jetbrains.kotlin:kotlin-stdlib-jdk8', 'org.jetbrains.kotlin:kotlin-stdlib-common']

def newer = { String a, String b -> a == null || new ComparableVersion(b) > new ComparableVersion(a) }

def pinVersion = { String g, String a, String v ->
    if (!v) return null
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def inner = v.substring(1, v.length() - 1)
    if (!inner.contains(',')) return inner
    def range = system.resolveVersionRange(repoSession,
            new VersionRangeRequest(new DefaultArtifact("$g:$a:pom:$v"), repos, null))
    return range.highestVersion?.toString()
}

// module (group:artifact) -> [version, scope]
def chosen = [:]
def managed = [:]
def walk = { List<String> roots, String scope ->
    def queue = new ArrayDeque<String>()
    roots.each { queue.add(it) }
    def seen = new HashSet<String>()
    while (!queue.isEmpty()) {
        def (g, a, v) = queue.poll().split(':')
        def ga = "$g:$a"
        if (ga in provided) continue
        if (newer(managed[ga], v) == false && managed[ga] != null) v = managed[ga]
        def current = chosen[ga]
        if (current != null) {
            if (current[1] == 'test' && scope == 'compile') current[1] = 'compile'
            if (!newer(current[0], v)) continue
        }
        chosen[ga] = [v, current?.get(1) == 'compile' ? 'compile' : scope]
        if (!seen.add("$ga:$v")) continue
        def descriptor = system.readArtifactDescriptor(repoSession,
                new ArtifactDescriptorRequest(new DefaultArtifact("$ga:pom:$v"), repos, null))
        descriptor.managedDependencies.each { d ->
            def mga = "${d.artifact.groupId}:${d.artifact.artifactId}"
            def mv = pinVersion(d.artifact.groupId, d.artifact.artifactId, d.artifact.version)
            if (mv && newer(managed[mga], mv)) {
                managed[mga] = mv
                if (chosen[mga] && newer(chosen[mga][0], mv)) queue.add("$mga:$mv")
            }
        }
        descriptor.dependencies.each { d ->
            if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
            def dv = pinVersion(d.artifact.groupId, d.artifact.artifactId, d.artifact.version)
            if (dv) queue.add("${d.artifact.groupId}:${d.artifact.artifactId}:$dv")
        }
    }
}
walk(project.properties['androidx.roots'].trim().split(/\s+/) as List, 'compile')
walk(project.properties['androidx.test.roots'].trim().split(/\s+/) as List, 'test')

def unpacked = new File(target, 'aar')
def jars = []          // [ga, version, scope, file]
def libraries = []     // [package, res dir] of each AAR
chosen.each { ga, vs ->
    def (g, a) = ga.split(':')
    def (v, scope) = vs
    def pom = system.resolveArtifact(repoSession,
            new ArtifactRequest(new DefaultArtifact("$g:$a:pom:$v"), repos, null)).artifact.file
    def packaging = new groovy.xml.XmlSlurper().parse(pom).packaging.text() ?: 'jar'
    if (packaging == 'pom') return
    def type = packaging == 'aar' ? 'aar' : 'jar'
    def file
    try {
        file = system.resolveArtifact(repoSession,
                new ArtifactRequest(new DefaultArtifact("$g:$a:$type:$v"), repos, null)).artifact.file
    } catch (Exception missing) {
        return
    }
    if (type == 'jar') {
        jars << [ga, v, scope, file]
        return
    }
    def dir = new File(unpacked, "$g-$a-$v")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        // aapt v1 reads neither <id name=.../> nor android:lStar (framework-res is API 29).
        def res = new File(dir, 'res')
        if (res.exists()) res.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/\s+android:lStar="[^"]*"/, '')
                    .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
            if (fixed != text) f.setText(fixed, 'UTF-8')
        }
        new File(dir, '.done').text = 'ok'
    }
    if (new File(dir, 'classes.jar').exists()) jars << [ga, v, scope, new File(dir, 'classes.jar')]
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << [ga, v, scope, it] }
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def res = new File(dir, 'res')
        def pkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
        libraries << [pkg, res.exists() && res.list().length > 0 ? res : null]
    }
}

def artifacts = new LinkedHashSet(project.artifacts)
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
jars.eachWithIndex { j, i ->
    def (ga, v, scope, file) = j
    def (g, a) = ga.split(':')
    def classifier = file.name == 'classes.jar' ? null : "lib$i"
    def artifact = new MavenArtifact(g, a, v, scope == 'test' ? 'test' : 'system', 'jar', classifier, handler)
    artifact.file = file
    artifacts << artifact
    project.model.addDependency(new Dependency(groupId: g, artifactId: a, version: v, classifier: classifier,
            scope: artifact.scope, systemPath: file.absolutePath))
}
project.resolvedArtifacts = artifacts
log.info("androidx: ${jars.size()} jars from ${chosen.size()} modules")

// Resources: one aapt run, the project's res first, then each library's.
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def command = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-m',
               '-M', new File(base, 'src/main/AndroidManifest.xml').path,
               '-I', project.properties['framework.res'],
               '-J', gen.path, '-F', new File(target, 'resources.ap_').path]
def packages = libraries.collect { it[0] }.unique() - ['com.soldevo.mobile']
// The app's own files in these packages name R without an import: they get the app's R too.
packages += project.properties['r.packages'].trim().split(/\s+/) as List
if (packages) command += ['--extra-packages', packages.join(':')]
def assets = new File(base, 'src/main/assets')
if (assets.exists()) command += ['-A', assets.path]
command += ['-S', new File(base, 'src/main/res').path]
libraries.findAll { it[1] != null }.each { command += ['-S', it[1].path] }
def aapt = new ProcessBuilder(command).redirectErrorStream(true).start()
def output = aapt.inputStream.text
if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$output")

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${new File(target, 'resources.ap_').absolutePath}
android_custom_package=com.soldevo.mobile
"""

// Sources: src/main/java, the stand-ins and the generated R classes.
project.compileSourceRoots.clear()
project.addCompileSourceRoot(new File(base, 'src/main/java').path)
project.addCompileSourceRoot(new File(base, 'stubs').path)
project.addCompileSourceRoot(gen.path)
