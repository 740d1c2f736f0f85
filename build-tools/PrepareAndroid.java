// Build step run by exec-maven-plugin (generate-sources): unpacks the AAR libraries (renaming the android.support
// classes that older libraries use to their androidx successors), merges their manifests into the app manifest, runs
// Debian's aapt to make R and the resource apk, writes each library's R from its R.txt with the app's ids, and writes
// Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Holds no state beyond its constants; main runs each step in a fixed order because later steps
 * read files earlier ones wrote: aapt needs the unpacked res folders and the merged manifest, and
 * writeLibraryR needs the R.txt that aapt leaves in target/android.
 */
public class PrepareAndroid {
    /**
     * Used with getAttributeNS, so android:name is found whatever prefix a manifest binds to this
     * namespace; parse is namespace-aware for that reason.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Passed to aapt with -I so references to framework resources and attributes resolve; the path
     * is fixed, so aapt fails when the file is absent.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /** android.support names used by the libraries here and their androidx successors, longest first. */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter"},
            {"android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter"},
            {"android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"},
            {"android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    /**
     * Takes three arguments: the project directory, the package of the app's R class, and a
     * colon-separated list of further packages for which aapt also writes an R class.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String rPackage = args[1], extraPackages = args[2];
        Path target = base.resolve("target"), work = target.resolve("android");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path gen = target.resolve("generated-sources/android");
        Files.createDirectories(work);
        Files.createDirectories(gen);
        List<Path> aars = readList(target.resolve("aars.txt"));
        List<Path> testAars = readList(target.resolve("test-aars.txt"));
        // A library on both lists is unpacked once and its classes go only into target/classes;
        // removal compares Path objects, so the same file must be spelled the same way in both
        // lists.
        testAars.removeAll(aars);

        List<Path> resDirs = new ArrayList<>();
        List<Path> unpacked = new ArrayList<>();
        for (Path aar : aars) {
            Path dir = unpack(aar, work);
            unpacked.add(dir);
            extractJars(dir, classes);
            if (Files.isDirectory(dir.resolve("res")))
                resDirs.add(dir.resolve("res"));
        }
        // Test-only libraries are kept out of unpacked, so only their classes are used; their
        // manifests, resources and R.txt are ignored.
        for (Path aar : testAars)
            extractJars(unpack(aar, work), testClasses);

        Path manifest = work.resolve("AndroidManifest.xml");
        String appPackage = mergeManifests(base.resolve("src/main/AndroidManifest.xml"), unpacked, manifest);

        // -m writes R.java under package folders in gen, --auto-add-overlay lets library folders
        // add new resources instead of only overriding existing ones, and --output-text-symbols
        // leaves the R.txt read below; aapt gives earlier -S folders precedence, so the app's own
        // res wins over any library.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--custom-package", rPackage, "--extra-packages", extraPackages, "-M", manifest.toString(),
                "-I", FRAMEWORK_RES, "-J", gen.toString(), "-F", work.resolve("resources.ap_").toString(),
                "--output-text-symbols", work.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0)
            throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        // Maps each app symbol's type and name to the text after its third space: "int string
        // title 0x7f0a0001" gives key "string title" and value "0x7f0a0001", and a styleable array
        // line keeps its whole braced list as the value.
        for (String line : Files.readAllLines(work.resolve("R.txt")))
            ids.put(key(line), line.substring(line.indexOf(' ', line.indexOf(' ', line.indexOf(' ') + 1) + 1) + 1));
        // Seeded with the packages aapt already wrote an R for; written.add returns false for a
        // package already seen, so each package gets one R class and the first library with that
        // package wins.
        Set<String> written = new HashSet<>(Arrays.asList(rPackage));
        written.addAll(Arrays.asList(extraPackages.split(":")));
        for (Path dir : unpacked) {
            Path rTxt = dir.resolve("R.txt");
            String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
            if (Files.isRegularFile(rTxt) && pkg != null && written.add(pkg))
                writeLibraryR(pkg, Files.readAllLines(rTxt), ids, gen);
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep these entries valid whatever directory the tests run from.
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + manifest.toAbsolutePath(),
                "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath(),
                "android_custom_package=" + rPackage));
        System.out.println("android resources ready for " + appPackage + " (" + aars.size() + " libraries)");
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file))
            return list;
        // Entries are split on the platform path separator after trimming the trailing newline;
        // anything not ending in .aar is dropped, so an empty file yields an empty list.
        for (String s : new String(Files.readAllBytes(file)).trim().split(File.pathSeparator))
            if (s.endsWith(".aar"))
                list.add(Paths.get(s));
        return list;
    }

    static Path unpack(Path aar, Path work) throws IOException {
        Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
        // The .done marker is created only after a complete unpack, so an interrupted run unpacks
        // again while finished archives are not reread.
        if (Files.exists(dir.resolve(".done")))
            return dir;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Requiring the normalized path to stay under dir drops entries whose names climb
                // out with ..; directory entries are skipped because each file's parents are
                // created before it is copied.
                if (e.isDirectory() || !out.startsWith(dir))
                    continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.createDirectories(dir);
        Files.createFile(dir.resolve(".done"));
        return dir;
    }

    static void extractJars(Path dir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar")))
            jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                for (Path j : ds)
                    jars.add(j);
            }
        for (Path jar : jars)
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    Path out = into.resolve(e.getName()).normalize();
                    // META-INF entries of the several jars are not copied, so their manifests and
                    // signature files stay out of the class output.
                    if (e.isDirectory() || !out.startsWith(into) || e.getName().startsWith("META-INF/"))
                        continue;
                    // An existing file of the entry's size counts as current; ZipInputStream may
                    // report -1 for a size not yet known, and renaming can change a class's
                    // length, so such files are written again on each run.
                    if (Files.exists(out) && Files.size(out) == e.getSize())
                        continue;
                    Files.createDirectories(out.getParent());
                    byte[] bytes = in.readAllBytes();
                    Files.write(out, e.getName().endsWith(".class") ? jetify(bytes) : bytes);
                }
            }
    }

    /** Renames the android.support classes in a class file's constant pool (its Utf8 entries). */
    static byte[] jetify(byte[] b) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this substring test runs on the raw bytes;
        // classes without the prefix are returned as the same array.
        if (!new String(b, "ISO-8859-1").contains("android/support/"))
            return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count-1; the count is copied unchanged because renaming edits
        // entries but never adds or removes one.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // class file's Utf8 entry, so a renamed string is written back with a correct
                    // length.
                    String text = in.readUTF();
                    for (String[] m : SUPPORT_TO_ANDROIDX)
                        text = text.replace(m[0], m[1]);
                    out.writeUTF(text);
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Long and Double take eight bytes and two pool slots, so the index skips the
                // unused slot after them.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                // The remaining tags (Integer, Float, the field, method and interface refs,
                // NameAndType, Dynamic, InvokeDynamic) hold four bytes each.
                default:
                    out.writeInt(in.readInt());
            }
        }
        // Everything after the pool refers to it by index, and indices are unchanged, so the rest
        // of the class is copied as is.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    static Document parse(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(file.toFile());
    }

    static String packageOf(Path manifest) throws Exception {
        return Files.exists(manifest) ? parse(manifest).getDocumentElement().getAttribute("package") : null;
    }

    /** Library components, meta-data and permissions go into the app manifest; ${applicationId} becomes its package. */
    static String mergeManifests(Path appManifest, List<Path> libraries, Path out) throws Exception {
        Document app = parse(appManifest);
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        // Seeded with the app's own permission names, so a library permission is added only if
        // neither the app nor an earlier library declared it.
        Set<String> permissions = new HashSet<>();
        NodeList own = root.getElementsByTagName("uses-permission");
        for (int i = 0; i < own.getLength(); i++)
            permissions.add(((Element) own.item(i)).getAttributeNS(ANDROID_NS, "name"));
        for (Path dir : libraries) {
            Path m = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m))
                continue;
            Element lib = parse(m).getDocumentElement();
            for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element))
                    continue;
                Element e = (Element) n;
                // Only the root's direct uses-permission and application children are taken; names
                // are compared after substituting ${applicationId}, while the imported element
                // keeps its placeholder until the text replace at the end and is placed before
                // application.
                if (e.getTagName().equals("uses-permission")
                        && permissions.add(e.getAttributeNS(ANDROID_NS, "name").replace("${applicationId}", pkg)))
                    root.insertBefore(app.importNode(e, true), application);
                else if (e.getTagName().equals("application"))
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element)
                            mergeComponent(app, application, (Element) c);
            }
        }
        StringWriter text = new StringWriter();
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(app), new StreamResult(text));
        // The replace runs over the whole serialized text, so a placeholder in any imported
        // attribute also becomes the app package.
        Files.write(out, text.toString().replace("${applicationId}", pkg).getBytes("UTF-8"));
        return pkg;
    }

    /** A component that several libraries declare (Firebase's ComponentDiscoveryService) is declared once, with all their children. */
    static void mergeComponent(Document app, Element application, Element component) {
        // An element without android:name reads as the empty string and is never matched, so it is
        // always appended; a named one is compared with every direct child of application, the
        // app's own declarations included, and only its children are copied, not its attributes.
        String name = component.getAttributeNS(ANDROID_NS, "name");
        for (Node n = application.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && !name.isEmpty() && name.equals(((Element) n).getAttributeNS(ANDROID_NS, "name"))) {
                for (Node c = component.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element)
                        n.appendChild(app.importNode(c, true));
                return;
            }
        application.appendChild(app.importNode(component, true));
    }

    static String key(String line) {
        // The limit of four keeps a styleable array's braced value in one part, so parts 1 and 2
        // are always the type and name.
        String[] parts = line.split(" ", 4);
        return parts[1] + " " + parts[2];
    }

    static void writeLibraryR(String pkg, List<String> symbols, Map<String, String> ids, Path gen) throws IOException {
        // A TreeMap orders the inner classes by type name, so the generated source is the same on
        // every run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] parts = line.split(" ", 4);
            // Each field takes the app's value for the same type and name, so library code and the
            // merged resources share one set of ids; symbols absent from the app's R.txt are left
            // out.
            String value = ids.get(parts[1] + " " + parts[2]);
            if (value == null)
                continue;
            types.computeIfAbsent(parts[1], k -> new StringBuilder()).append("        public static ")
                    .append(parts[0]).append(' ').append(parts[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> type : types.entrySet())
            src.append("    public static final class ").append(type.getKey()).append(" {\n")
                    .append(type.getValue()).append("    }\n");
        src.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.write(file, src.toString().getBytes("UTF-8"));
    }
}
