/*
 * Reads the AAR list, and for each archive in sorted order merges its jar contents into
 * target/classes and its resources into target/aar-res/<index>, holding XML back until the
 * archive's macros are known so rewrite can expand them. The app's res folder and each library
 * folder go to one aapt package call. That call's text symbols become the id table from which
 * writeR fills each library package's R. frameworkAttrs must run first, because rewrite filters
 * android: attributes against its set. aapt must finish before writeR and the app R copy, since
 * both read its output.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before the compilers: unpacks each AAR's classes into target/classes,
 * copies its resources (rewritten where Debian's aapt1 can't read them), links the app's and the
 * libraries' resources in one aapt run, writes an R class per library package with the ids aapt
 * gave, and writes the config file through which Robolectric finds the manifest and resources.
 * Arguments: the project folder, the framework-res.apk to link against.
 */
public class Prepare {
    /**
     * Matches an API-level qualifier. For example, "values-v31" gives 31, which main skips as 30
     * or higher, while "drawable-v21" gives 21 and is kept.
     */
    static final Pattern VERSIONED = Pattern.compile("-v(\\d+)(-|$)");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String framework = args[1];
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("symbols");
        Files.createDirectories(classes);
        // Empty pieces from a blank list are dropped, and sorting fixes each AAR's index n, so the
        // same inputs give the same aar-res folders on each run.
        List<String> aars = Arrays.stream(Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator))
                .filter(s -> !s.isEmpty()).sorted().collect(Collectors.toList());

        Set<String> frameworkAttrs = frameworkAttrs(framework);
        // Cleared so resources of AARs no longer listed don't reach aapt.
        deleteTree(aarRes);
        Map<String, String> libraryR = new LinkedHashMap<>();
        List<String> resDirs = new ArrayList<>();
        // n gives each AAR its own folder, so equal resource paths in two AARs don't overwrite
        // each other; it advances once per archive.
        int n = 0;
        for (String aar : aars) {
            try (ZipFile zip = new ZipFile(aar)) {
                String pkg = null;
                String rTxt = null;
                Map<String, String> macros = new HashMap<>();
                // XML is held here until every entry is read, since a file may use a macro defined
                // in a values file that comes later in the archive.
                Map<String, String> resFiles = new TreeMap<>();
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (name.equals("R.txt")) {
                        rTxt = read(zip, e);
                    } else if (name.startsWith("res/")) {
                        String folder = name.split("/")[1];
                        Matcher v = VERSIONED.matcher(folder);
                        if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                        if (name.endsWith(".xml")) {
                            String text = read(zip, e);
                            if (folder.startsWith("values")) {
                                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
                                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                            }
                            resFiles.put(name, text);
                        } else {
                            Path out = aarRes.resolve(n + "/" + name);
                            Files.createDirectories(out.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                for (Map.Entry<String, String> f : resFiles.entrySet()) {
                    String folder = f.getKey().split("/")[1];
                    String text = rewrite(f.getValue(), folder.startsWith("values"), macros, frameworkAttrs);
                    Path out = aarRes.resolve(n + "/" + f.getKey());
                    Files.createDirectories(out.getParent());
                    Files.writeString(out, text);
                }
                if (Files.isDirectory(aarRes.resolve(n + "/res"))) resDirs.add(aarRes.resolve(n + "/res").toString());
                // Two AARs with the same package have their R.txt texts joined; writeR then drops
                // the repeated entries.
                if (pkg != null && rTxt != null && !rTxt.isBlank()) libraryR.merge(pkg, rTxt, (a, b) -> a + "\n" + b);
                n++;
            }
        }

        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Path apk = target.resolve("resources.ap_");
        // -m writes R.java under package folders in gen, and --output-text-symbols writes text R
        // files with the assigned ids into symbols, which are read back below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (String d : resDirs) {
            cmd.add("-S");
            cmd.add(d);
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        try (Stream<Path> s = Files.list(symbols)) {
            for (Path txt : s.filter(x -> x.toString().endsWith(".txt")).collect(Collectors.toList())) {
                for (String line : Files.readAllLines(txt)) {
                    // The limit of 4 keeps a styleable array whole. For example, "int[] styleable
                    // Foo { 0x7f010001, 0x7f010002 }" gives key "styleable Foo" and value "{
                    // 0x7f010001, 0x7f010002 }". Shorter lines are skipped.
                    String[] parts = line.split(" ", 4);
                    if (parts.length == 4) ids.put(parts[1] + " " + parts[2], parts[3]);
                }
            }
        }
        // When aapt assigned ColorStateListItem_lStar, the same index is stored for
        // ColorStateListItem_android_lStar, so library R classes listing that name get it instead
        // of 0.
        String lStar = ids.get("styleable ColorStateListItem_lStar");
        if (lStar != null) ids.put("styleable ColorStateListItem_android_lStar", lStar);
        for (Map.Entry<String, String> lib : libraryR.entrySet()) {
            writeR(gen, lib.getKey(), lib.getValue(), ids);
        }

        // the to-do screens read the app's resources through com.example.todolistapp.R
        Path appR = gen.resolve("com/simple/easycalc/decimal/calculator/R.java");
        // Only the package line of the aapt-written app R changes, so both classes carry the same
        // ids.
        Path todoR = gen.resolve("com/example/todolistapp/R.java");
        Files.createDirectories(todoR.getParent());
        Files.writeString(todoR, Files.readString(appR).replaceFirst(
                "package com\\.simple\\.easycalc\\.decimal\\.calculator;", "package com.example.todolistapp;"));

        // Under test-classes, this file sits on the test classpath as
        // com/android/tools/test_config.properties.
        Path testClasses = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(testClasses);
        Files.writeString(testClasses.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + apk + "\n"
                        + "android_custom_package=com.simple.easycalc.decimal.calculator\n");
    }

    /**
     * Reading all output before waitFor keeps aapt from blocking on a full pipe; each
     * "android:attr/name" in the dump adds name to the set.
     */
    static Set<String> frameworkAttrs(String framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z_0-9]+)").matcher(out);
        while (m.find()) attrs.add(m.group(1));
        return attrs;
    }

    static String rewrite(String text, boolean values, Map<String, String> macros, Set<String> frameworkAttrs) {
        // Up to five passes resolve macros whose values hold further @macro references. An
        // undefined name becomes @null, and any reference left after the fifth pass stays as it
        // is.
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            text = sb.toString();
        }
        // An attribute value "@id/x" becomes "@+id/x", so aapt creates ids that no values file
        // declares.
        if (!values) return text.replace("=\"@id/", "=\"@+id/");
        text = text.replaceAll("(?s)<macro name=\"[^\"]+\">[^<]*</macro>", "");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // A percentage dimen such as 50% becomes a dimen item with format fraction.
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // style items that API 29's framework doesn't have
        Matcher unknown = Pattern.compile("\\s*<item name=\"android:([A-Za-z_0-9]+)\"[^>]*>[^<]*</item>").matcher(text);
        // An android: style item stays only if the framework set has its name; otherwise it is
        // removed along with its leading whitespace.
        StringBuilder kept = new StringBuilder();
        while (unknown.find()) {
            unknown.appendReplacement(kept, Matcher.quoteReplacement(
                    frameworkAttrs.contains(unknown.group(1)) ? unknown.group() : ""));
        }
        unknown.appendTail(kept);
        text = kept.toString();
        // In each declare-styleable, attrs are deduplicated by name, keeping the first. A known
        // android: attr is cut to a bare reference, dropping any format or enum body, and an
        // unknown one is removed. Nameless attrs share the empty name, so only the first of them
        // survives.
        Matcher s = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder out = new StringBuilder();
        while (s.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr\\b([^>]*?)(/>|>.*?</attr>)").matcher(s.group());
            StringBuilder b = new StringBuilder();
            while (a.find()) {
                Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                String attr = nm.find() ? nm.group(1) : "";
                String r = a.group();
                if (!seen.add(attr)) r = "";
                else if (attr.startsWith("android:")) {
                    r = frameworkAttrs.contains(attr.substring(8)) ? "<attr name=\"" + attr + "\"/>" : "";
                }
                a.appendReplacement(b, Matcher.quoteReplacement(r));
            }
            a.appendTail(b);
            s.appendReplacement(out, Matcher.quoteReplacement(b.toString()));
        }
        s.appendTail(out);
        return out.toString();
    }

    /**
     * Writes one nested class per resource type, sorted by type name, and one field per R.txt
     * entry. Each value comes from the aapt ids, with 0 or an empty array where aapt assigned
     * none. Example: "int attr foo 0x7f010000", with ids mapping "attr foo" to 0x7f040123, gives
     * "public static int foo = 0x7f040123;".
     */
    static void writeR(Path gen, String pkg, String rTxt, Map<String, String> ids) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : rTxt.split("\n")) {
            String[] parts = line.trim().split(" ", 4);
            if (parts.length < 3 || !seen.add(parts[1] + " " + parts[2])) continue;
            boolean array = parts[0].equals("int[]");
            String value = ids.get(parts[1] + " " + parts[2]);
            if (value == null) value = array ? "{ }" : "0";
            types.computeIfAbsent(parts[1], t -> new StringBuilder())
                    .append("    public static ").append(array ? "int[] " : "int ").append(parts[2]).append(" = ")
                    .append(array ? "new int[] " : "").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    /**
     * Skips folders and signature or manifest files directly under META-INF; Files.copy reads the
     * stream only to the end of the current entry.
     */
    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reverse path order deletes children before their parents, so each folder is empty when
     * deleted; a missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
