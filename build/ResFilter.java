/*
 * Turns each name=resDir argument into a filtered copy in two passes over shared static state. The
 * first pass walks each input's qualifier directories and skips any whose -vNN segment exceeds
 * MAX_API. In that pass non-XML files are copied at once, while XML text is held in memory after
 * macro definitions are pulled out of values directories into one map for all inputs. The second
 * pass expands macros, applies fixValues to values files and fixXml to other XML, records
 * framework references missing from the public list, and writes each file. pub and pubAttrs must
 * be loaded before either rewrite runs, and any recorded problem makes main exit with status 1
 * after all output is written.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Makes AAR res/ folders (written for aapt2 and the newest framework) compile with
 * aapt v1 against an older framework-res.apk (Debian's: API 29).
 *
 * usage: java ResFilter.java FW_PUBLIC_LIST MAX_API OUT_DIR name=resDir...
 *   FW_PUBLIC_LIST: lines "type/name" of the framework's public resources
 *   writes OUT_DIR/name/ (a filtered copy of each resDir)
 *
 * Rules:
 *  - drop qualifier dirs -vNN with NN > MAX_API (they reference API 30+ colors/attrs)
 *  - aapt2 shorthand <id name=".."/>            -> <item type="id" name=".."/>
 *  - aapt2 <macro name="m">v</macro>            -> removed, every @macro/m replaced by v
 *  - <attr name="android:x" format=".."/>      -> format dropped (aapt1: "already defined")
 *  - <attr name="android:x"/> with x unknown to the framework
 *                                              -> <attr name="android_x" format=".."/>, so the
 *    R field Styleable_android_x that the library's bytecode reads still exists
 *  - <item name="android:x"> (x unknown)        -> removed
 *  - android:x="..." attribute (x unknown)      -> removed
 *  - <dimen name="x">30%</dimen>                -> <item name="x" type="dimen">30%</item> (aapt1)
 *  - <dimen name="x">4</dimen> (no unit)        -> <item name="x" type="dimen" format="float">4</item> (aapt1)
 *  - "@id/x" in xml files                       -> "@+id/x" (aapt1 has no forward id references)
 */
public class ResFilter {
    /**
     * Matches a whole dash-separated segment, so in "values-night-v31" only "v31" matches, giving
     * 31.
     */
    static final Pattern VQUAL = Pattern.compile("^v(\\d+)$");
    /**
     * The leading \s* takes the definition's indentation with it when it is removed; the lazy body
     * stops at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Only a bare number matches, such as "4" or "-0.5"; "4dp" fails because letters cannot come
     * before </dimen> here.
     */
    static final Pattern FLOAT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+)\\s*</dimen>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    /**
     * Groups 1 and 3 hold the attributes around name; group 4 is "/" for a self-closing tag and
     * empty when a body follows.
     */
    static final Pattern ANDROID_ATTR_TAG = Pattern.compile("<attr\\b([^>]*?)name=\"android:(\\w+)\"([^>]*?)(/?)>");
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"\\s*(?:/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:attr/)?(\\w+)/(\\w+)");
    static final Map<String, String> KNOWN_FORMATS = Map.of("lStar", "float");
    static final String BROAD_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

    static Set<String> pub, pubAttrs;
    /**
     * Shared by all files, so only the first renamed declaration of an attribute carries a format.
     */
    static final Set<String> definedRenamed = new HashSet<>();
    static final List<String> problems = new ArrayList<>();
    /**
     * Sorted by message, so the summary prints alphabetically and repeated messages add to one
     * counter.
     */
    static final Map<String, Integer> stats = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        pub = new HashSet<>(Files.readAllLines(Paths.get(args[0])));
        pubAttrs = pub.stream().filter(s -> s.startsWith("attr/")).map(s -> s.substring(5)).collect(Collectors.toSet());
        int maxApi = Integer.parseInt(args[1]);
        Path out = Paths.get(args[2]);
        Map<String, String> macros = new HashMap<>();
        // A second input producing the same target path replaces the earlier text.
        Map<Path, String> files = new LinkedHashMap<>();   // output path -> text (xml); binary files copied at once

        // Splits at the first '=', so the directory may contain '='; an argument without '=' makes
        // substring throw.
        for (int i = 3; i < args.length; i++) {
            String name = args[i].substring(0, args[i].indexOf('='));
            Path res = Paths.get(args[i].substring(args[i].indexOf('=') + 1));
            try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
                for (Path dir : dirs) {
                    String dn = dir.getFileName().toString();
                    // With MAX_API 29, "drawable-v31" is dropped while "values-v29" and "layout"
                    // are kept.
                    boolean tooNew = Arrays.stream(dn.split("-")).map(VQUAL::matcher)
                            .anyMatch(m -> m.matches() && Integer.parseInt(m.group(1)) > maxApi);
                    if (tooNew) { count("dropped dir " + dn); continue; }
                    try (DirectoryStream<Path> fs = Files.newDirectoryStream(dir)) {
                        for (Path f : fs) {
                            Path target = out.resolve(name).resolve(dn).resolve(f.getFileName().toString());
                            Files.createDirectories(target.getParent());
                            // XML is rewritten only after every input is scanned, so a macro
                            // defined in one input expands in another.
                            if (f.toString().endsWith(".xml")) {
                                String s = Files.readString(f, StandardCharsets.UTF_8);
                                if (dn.startsWith("values")) {
                                    // A later definition of the same macro name replaces the
                                    // earlier one, whichever input it came from.
                                    Matcher m = MACRO.matcher(s);
                                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                                    s = MACRO.matcher(s).replaceAll("");
                                }
                                files.put(target, s);
                            } else {
                                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
        }
        if (!macros.isEmpty()) count("macros expanded", macros.size());
        for (Map.Entry<Path, String> e : files.entrySet()) {
            String s = expandMacros(e.getValue(), macros);
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            s = values ? fixValues(s) : fixXml(s);
            // Runs after the rewrites, so items and attributes already removed are not reported.
            Matcher r = ANDROID_REF.matcher(s);
            while (r.find()) {
                // For example, "@android:color/white" needs the line "color/white"; matches whose
                // group 1 is "attr" are never reported.
                if (!pub.contains(r.group(1) + "/" + r.group(2)) && !r.group(1).equals("attr"))
                    problems.add(e.getKey() + ": reference to non-public/unknown framework resource " + r.group());
            }
            // Written even when problems exist; the exit comes only after every file and the
            // counters.
            Files.writeString(e.getKey(), s, StandardCharsets.UTF_8);
        }
        stats.forEach((k, v) -> System.out.println("[res-filter] " + k + ": " + v));
        if (!problems.isEmpty()) {
            problems.forEach(p -> System.err.println("[res-filter] " + p));
            System.exit(1);
        }
    }

    static void count(String what) { count(what, 1); }
    static void count(String what, int n) { stats.merge(what, n, Integer::sum); }

    static String expandMacros(String s, Map<String, String> macros) {
        // Repeats because a macro value may hold further @macro/ references; ten passes end the
        // loop when references never vanish, as with unknown or cyclic macros.
        for (int guard = 0; s.contains("@macro/") && guard < 10; guard++) {
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) { problems.add("unknown macro " + m.group()); v = m.group(); }
                // quoteReplacement keeps "$" and "\" in a macro value literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
                count("@macro references replaced");
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static String fixValues(String s) {
        // Built on the text before the float rewrite, which does no harm because that rewrite
        // never touches values with "%".
        Matcher m = FRACTION_DIMEN.matcher(s);
        // For example, <dimen name="gap">4</dimen> becomes <item name="gap" type="dimen"
        // format="float">4</item>.
        if (FLOAT_DIMEN.matcher(s).find()) { count("<dimen>N</dimen> rewritten"); s = FLOAT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>"); }
        if (m.find()) { count("<dimen>NN%</dimen> rewritten"); s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>"); }
        m = ID_TAG.matcher(s);
        if (m.find()) { count("<id> tags rewritten"); s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>"); }

        m = ANDROID_ATTR_TAG.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attr = m.group(2), pre = m.group(1), post = m.group(3), close = m.group(4);
            String repl;
            if (pubAttrs.contains(attr)) {
                // For example, <attr name="android:lStar" format="float"/> becomes <attr
                // name="android:lStar"/>.
                String p2 = pre.replaceAll("\\s*format=\"[^\"]*\"", ""), q2 = post.replaceAll("\\s*format=\"[^\"]*\"", "");
                if (!p2.equals(pre) || !q2.equals(post)) count("format dropped from <attr name=\"android:..\">");
                repl = "<attr" + p2 + "name=\"android:" + attr + "\"" + q2 + close + ">";
            } else {
                if (close.isEmpty()) problems.add("cannot rename non-empty <attr name=\"android:" + attr + "\">");
                // Set.add is true only the first time: the first android:lStar gets
                // format="float", an unknown android:foo the broad list, and repeats get none.
                String fmt = definedRenamed.add(attr) ? " format=\"" + KNOWN_FORMATS.getOrDefault(attr, BROAD_FORMAT) + "\"" : "";
                repl = "<attr name=\"android_" + attr + "\"" + fmt + "/>";
                count("unknown framework attr renamed android:" + attr + " -> android_" + attr);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(repl));
        }
        m.appendTail(sb);
        s = sb.toString();

        // Style items naming a public framework attribute are put back unchanged; others are
        // deleted with their body.
        m = ANDROID_ITEM.matcher(s);
        sb = new StringBuilder();
        while (m.find()) {
            if (pubAttrs.contains(m.group(1))) m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            else { m.appendReplacement(sb, ""); count("style item removed android:" + m.group(1)); }
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String fixXml(String s) {
        // aapt2 accepts forward references "@id/x" (x declared later by "@+id/x"); aapt1 does not
        int n = s.split("\"@id/", -1).length - 1;
        // n counts quoted "@id/ occurrences: split with limit -1 keeps trailing empty pieces, so
        // two occurrences give three pieces and n = 2.
        if (n > 0) { count("@id/ -> @+id/ in xml files", n); s = s.replace("\"@id/", "\"@+id/"); }
        Matcher m = ANDROID_XML_ATTR.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            if (pubAttrs.contains(m.group(1))) m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            else { m.appendReplacement(sb, ""); count("xml attribute removed android:" + m.group(1)); }
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
