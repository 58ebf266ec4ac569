/*
 * Prepares generated sources and class paths in one pass driven by main. Each AAR is unpacked with
 * unzip, its jars are copied into a class folder by unzipClasses, which routes every class file
 * through jetify, and main-scope resource folders are patched by fixResources. The AAR pass fills
 * two collections, the resource folders and the library package names, which the single aapt call
 * then consumes, so that call must come after every AAR is exploded. deleteTree clears earlier
 * output before it is rewritten. Any failing tool stops the build with an exception.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (no compile step: {@code java build/Prepare.java}).
 * Explodes the AARs that Maven copied to target/aar/main and target/aar/test, puts their classes
 * on the class paths (target/classes, target/test-classes), runs Debian's aapt once to make R and
 * the linked resource package, builds the native stand-in under stubs/native, and writes
 * Robolectric's test config.
 *
 * Arguments: project base directory, android framework-res.apk.
 */
public class Prepare {

    public static void main(String[] args) throws Exception {
        // args[0] is the project base and args[1] the framework-res.apk path; with fewer arguments
        // this throws before anything is written.
        Path base = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        Path target = base.resolve("target");
        Path exploded = target.resolve("aar-exploded");
        List<Path> resDirs = new ArrayList<>();
        // TreeSet keeps the library package names sorted and free of duplicates, so two AARs
        // sharing a package add it once and the aapt arguments come out the same on every run.
        Set<String> packages = new TreeSet<>();

        for (String scope : new String[]{"main", "test"}) {
            Path dir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            // Main-scope classes go to target/classes and test-scope classes to
            // target/test-classes; a scope without its aar folder is skipped without error.
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            Files.createDirectories(classes);
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting fixes the extraction order: when two AARs hold the same entry, the AAR
                // whose file name sorts last overwrites the other.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = exploded.resolve(name);
                // Clearing first keeps files from an earlier run out of the folder that is then
                // packaged.
                deleteTree(out);
                unzip(Files.newInputStream(aar), out);
                Path jar = out.resolve("classes.jar");
                // unzip closes this stream when its ZipInputStream closes.
                if (Files.exists(jar)) unzipClasses(jar, classes);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path lib : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                            unzipClasses(lib, classes);
                        }
                    }
                }
                // Test AARs only add classes; their resources and packages stay out of aapt, so R
                // and the resource package cover main scope alone.
                if (!scope.equals("main")) continue;
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) {
                    fixResources(res);
                    resDirs.add(res);
                }
                Path rtxt = out.resolve("R.txt");
                // A missing or empty R.txt lists no resource symbols, so that library's package
                // gets no R class of its own.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    String manifest = Files.readString(out.resolve("AndroidManifest.xml"));
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    // Only the first package="..." in the manifest is taken; a missing
                    // AndroidManifest.xml makes readString throw.
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }

        Path rDir = target.resolve("generated-sources").resolve("r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -f overwrites earlier output, -m puts R.java under package folders inside -J, and
        // --auto-add-overlay lets the later -S folders add resources the first lacks; the app's
        // res comes first so its values win on a name clash.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The colon-joined list makes aapt write an R class into each library package as well,
        // e.g. a.b:c.d gives a/b/R.java and c/d/R.java beside the app's.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // -J receives the R sources and -F the linked resource package that the test config below
        // points to.
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // waitFor blocks until aapt exits; a non-zero status stops the build before the native
        // library and test config are made.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The plain stand-in of the snore classifier's native library, for the runs and tests.
        Path snoreLib = base.resolve("stubs/native/snore-lib.c");
        if (Files.exists(snoreLib)) {
            // jni.h sits in the JDK's include folder and jni_md.h in include/linux, so both go on
            // the include path; the running JVM's java.home decides which headers are used.
            Path include = Paths.get(System.getProperty("java.home"), "include");
            Path nativeDir = target.resolve("native");
            Files.createDirectories(nativeDir);
            // -shared with -fPIC builds a loadable shared library and -lm links the math library;
            // libsnore-lib.so is the file name System.loadLibrary maps "snore-lib" to on Linux.
            Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-O2",
                    "-I", include.toString(), "-I", include.resolve("linux").toString(),
                    snoreLib.toString(), "-o", nativeDir.resolve("libsnore-lib.so").toString(), "-lm")
                    .inheritIO().start();
            if (gcc.waitFor() != 0) throw new IllegalStateException("gcc failed");
        }

        // The properties file is rewritten on every run with one key, android_resource_apk, naming
        // the aapt output, so tests read the resources linked above.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n");
    }

    /** aapt v1 can't read some forms that newer AARs use; they are rewritten as it reads them. */
    private static void fixResources(Path res) throws IOException {
        // Debian's framework-res is API 29: folders for newer APIs name framework values it lacks.
        try (Stream<Path> s = Files.list(res)) {
            // A folder is dropped when its name ends in -vNN above 29: values-v31 and
            // values-night-v31 go, while layout-v21 and plain values stay.
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Collecting after the deletion keeps removed folders from being read.
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String fixed = text;
            // Folders whose name starts with values, values-zh included, get the value-syntax
            // rewrites; layout, drawable and other XML get the id rewrite instead.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // <id name="a"/> becomes <item type="id" name="a"/>; the next lines drop format=
                // from android: attr references in either attribute order, and <dimen
                // name="w">50%</dimen> becomes a fraction item holding 50%.
                fixed = fixed.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                fixed = fixed.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                fixed = fixed.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                fixed = fixed.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            } else {
                // aapt v1 wants "@+id/" where an id is named before the view that declares it.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // android:lStar (API 31) becomes a local attr, which keeps the R.styleable field that core reads.
            fixed = fixed.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                    .replace("android:lStar", "android_lStar");
            // A file is written back only when a replacement changed it, so untouched files keep
            // their timestamps.
            if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
    }

    private static void unzip(InputStream in, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                Path f = out.resolve(e.getName()).normalize();
                // Each entry name is resolved and normalized against out, and an entry whose path
                // leaves out, such as ../x, is skipped instead of written.
                if (!f.startsWith(out)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(f);
                } else {
                    Files.createDirectories(f.getParent());
                    // Files.copy reads only the current entry from the zip stream, so the loop can
                    // move on to the next entry; REPLACE_EXISTING lets a repeated entry overwrite.
                    Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                String n = e.getName();
                // Skipped: directory entries, module-info.class, multi-release copies under
                // META-INF/versions, and manifest or signature files directly in META-INF such as
                // META-INF/CERT.RSA; other META-INF files are still copied.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.matches("META-INF/[^/]+\\.(MF|SF|RSA|DSA)")) continue;
                Path f = classes.resolve(e.getName()).normalize();
                if (!f.startsWith(classes)) continue;
                // Parent folders are made per entry because directory entries were skipped above.
                Files.createDirectories(f.getParent());
                if (n.endsWith(".class")) {
                    // Class files pass through jetify and overwrite a same-named class from an
                    // earlier jar; other files are copied unchanged.
                    Files.write(f, jetify(zip.readAllBytes()));
                } else {
                    Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Support-library names and their androidx replacements, longest prefix first. */
    private static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /**
     * Some served AARs (SmartRefreshLayout) are built against the old support library, which the
     * Android build tools would rewrite to androidx ("jetifier"). This does the same for the names
     * they use: it rewrites the UTF-8 entries of the class file's constant pool.
     */
    static byte[] jetify(byte[] data) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this search over raw bytes finds the prefixes
        // in any UTF-8 constant; a class without either prefix comes back as the same array,
        // unparsed.
        String raw = new String(data, StandardCharsets.ISO_8859_1);
        if (!raw.contains("android/support/") && !raw.contains("android.support.")) {
            return data;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, minor and major version are copied as they are, then the constant-pool
        // count, whose entries are numbered 1 to count - 1.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // Tag 1 is a modified-UTF-8 string, the form readUTF and writeUTF use; a
                    // rewrite longer than 65535 encoded bytes makes writeUTF throw.
                    String text = in.readUTF();
                    for (String[] map : SUPPORT_TO_ANDROIDX) {
                        // Each pair is applied in slash and dot form in table order:
                        // Landroid/support/v4/view/ViewCompat; becomes
                        // Landroidx/core/view/ViewCompat;, while ViewPager is caught by its own
                        // pair first and its androidx result no longer matches the shorter prefix.
                        text = text.replace(map[0], map[1]).replace(map[0].replace('/', '.'), map[1].replace('/', '.'));
                    }
                    out.writeUTF(text);
                    break;
                case 5:
                case 6:
                    out.writeLong(in.readLong());
                    // Tags 5 and 6 hold an 8-byte long or double and take two pool slots, so the
                    // index skips the next one.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    // These tags carry one two-byte index, tag 15 a one-byte kind plus a two-byte
                    // index, and each tag left to the default a four-byte body.
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    out.writeInt(in.readInt());
            }
        }
        // Everything after the pool refers to strings only by index, so it is copied unchanged
        // even when string lengths changed.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts each file ahead of its folder, e.g. a/b/c.txt before a/b, so
            // every folder is empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
