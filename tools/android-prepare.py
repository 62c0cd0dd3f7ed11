#!/usr/bin/env python3
"""Android steps of the Maven build (run by maven-antrun-plugin in the initialize phase).

0. (tools/install-build-deps.sh has installed aapt2 and framework-res.apk.)
1. Unpacks every AAR listed by `dependency:list` (target/aar-list.txt) into target/aar/<group>/<artifact>,
   and extracts its classes.jar (+ libs/*.jar) into target/classes (compile/runtime scope) or
   target/test-classes (test scope), so kotlinc, javac and surefire all see the classes. AARs built
   against the old support library (not androidx) are jetified on the way (class constant pools
   rewritten with the type map of jetifier-core).
2. Compiles the app's res/ and the res/ of every AAR that has resources with aapt2 (Debian's `aapt`
   package), then links them against framework-res.apk (API 29) into target/aapt/resources.ap_.
   Overlay order: AARs lowest priority first (reverse resolution order), the app's res last (wins).
3. Pins resource ids: the hand-written R.java files under src/main/java are the source of truth.
   Every id in them that src/main/res/values/public.xml does not already pin is written to a
   generated public.xml (target/aapt/ids-res/values/public.xml, linked as the last overlay), except
   attrs, which go to an aapt2 --stable-ids file (target/aapt/stable-ids.txt): a <public> attr makes
   aapt2 move all other attrs into a separate '^attr-private' type (so don't pin attrs in public.xml).
4. Writes R.java into target/generated-sources/r for the app package (aapt2 --java) and for every
   AAR package with resources or a non-empty R.txt (its R.txt names with the linked ids, like AGP; non-final
   fields), except packages that have a hand-written R.java under src/main/java (kept as the only copy).
5. Checks every id in the hand-written R.java files against the linked table (R.txt) and fails the
   build on a mismatch.

Environment: BASEDIR, BUILD_DIR, AAR_LIST, CLASSES_DIR, TEST_CLASSES_DIR, AAPT_OUT, R_DIR
JETIFIER_CORE (optional: AAPT2, ANDROID_FRAMEWORK_RES).
"""
import json
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

env = os.environ
BASEDIR = env["BASEDIR"]
BUILD_DIR = env["BUILD_DIR"]
AAR_LIST = env["AAR_LIST"]
CLASSES_DIR = env["CLASSES_DIR"]
TEST_CLASSES_DIR = env["TEST_CLASSES_DIR"]
AAPT_OUT = env["AAPT_OUT"]
R_DIR = env["R_DIR"]
AAPT2 = env.get("AAPT2") or shutil.which("aapt2") or "/usr/lib/android-sdk/build-tools/debian/aapt2"
FRAMEWORK_RES = env.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
JETIFIER_CORE = env.get("JETIFIER_CORE")

MAIN = os.path.join(BASEDIR, "src", "main")
MANIFEST = os.path.join(MAIN, "AndroidManifest.xml")
APP_RES = os.path.join(MAIN, "res")
APP_ASSETS = os.path.join(MAIN, "assets")
JAVA_SRC = os.path.join(MAIN, "java")
AAR_DIR = os.path.join(BUILD_DIR, "aar")
FLAT_DIR = os.path.join(AAPT_OUT, "flat")


def die(msg):
    sys.stderr.write("android-prepare: ERROR: " + msg + "\n")
    sys.exit(1)


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout)
        die("command failed (%d): %s" % (p.returncode, " ".join(cmd[:6]) + " ..."))
    return p.stdout


def read_aar_list():
    aars = []
    for line in open(AAR_LIST, encoding="utf-8"):
        line = line.strip().split(" -- ")[0].strip()
        if ":aar:" not in line:
            continue
        f = line.split(":")
        # group:artifact:aar[:classifier]:version:scope:/abs/path
        aars.append({"g": f[0], "a": f[1], "v": f[-3], "scope": f[-2], "path": f[-1]})
    return aars


def unpack(aar):
    dest = os.path.join(AAR_DIR, aar["g"], aar["a"])
    stamp = os.path.join(dest, ".source")
    src_id = "%s %d" % (aar["path"], os.path.getmtime(aar["path"]))
    if not (os.path.exists(stamp) and open(stamp).read() == src_id):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(aar["path"]) as z:
            z.extractall(dest)
        open(stamp, "w").write(src_id)
    aar["dir"] = dest
    m = ET.parse(os.path.join(dest, "AndroidManifest.xml")).getroot()
    aar["package"] = m.get("package")
    res = os.path.join(dest, "res")
    aar["res"] = res if os.path.isdir(res) and any(files for _, _, files in os.walk(res)) else None


# ---------------------------------------------------------------- mini-jetifier
# Some AARs (here SmartRefreshLayout 2.x) are compiled against the old support library; Gradle builds
# rewrite them with Jetifier. Same here: class-file constant pools are rewritten with the type map
# that ships in com.android.tools.build.jetifier:jetifier-core (default.generated.config).
SUPPORT_REF = re.compile(rb"android([/.])support\1[A-Za-z0-9_$/.]*[A-Za-z0-9_$]")
_jetifier_types = None


def jetifier_types():
    global _jetifier_types
    if _jetifier_types is None:
        if not JETIFIER_CORE or not os.path.exists(JETIFIER_CORE):
            die("jetifier-core.jar not found (JETIFIER_CORE)")
        with zipfile.ZipFile(JETIFIER_CORE) as z:
            text = z.read("default.generated.config").decode("utf-8")
        text = "\n".join(l for l in text.split("\n") if not l.lstrip().startswith("#"))
        _jetifier_types = json.loads(text)["map"]["types"]
    return _jetifier_types


def map_support_name(match, unmapped):
    raw = match.group(0).decode("utf-8")
    sep = "/" if match.group(1) == b"/" else "."
    name = raw.replace(".", "/") if sep == "." else raw
    outer, dollar, inner = name.partition("$")
    types = jetifier_types()
    # longest mapped prefix (handles descriptors like Landroid/support/...; already cut by the regex)
    mapped = types.get(outer)
    if mapped is None:
        unmapped.add(raw)
        return match.group(0)
    new = mapped + dollar + inner
    return (new.replace("/", ".") if sep == "." else new).encode("utf-8")


def jetify_class(data, unmapped):
    if not SUPPORT_REF.search(data):
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out = bytearray(data[:10])
    i, idx = 10, 1
    while idx < count:
        tag = data[i]
        if tag == 1:  # CONSTANT_Utf8
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + length]
            s = SUPPORT_REF.sub(lambda m: map_support_name(m, unmapped), s)
            out += b"\x01" + struct.pack(">H", len(s)) + s
            i += 3 + length
        elif tag in (7, 8, 16, 19, 20):
            out += data[i:i + 3]; i += 3
        elif tag == 15:
            out += data[i:i + 4]; i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            out += data[i:i + 5]; i += 5
        elif tag in (5, 6):
            out += data[i:i + 9]; i += 9; idx += 1
        else:
            die("unknown constant pool tag %d" % tag)
        idx += 1
    out += data[i:]
    return bytes(out)


def needs_jetifier(aar):
    return not (aar["g"].startswith("androidx.") or aar["g"].startswith("com.google.android.material"))


SKIP_ENTRY = re.compile(r"^META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA|EC))$|/$")


def extract_classes(aar, seen):
    target = TEST_CLASSES_DIR if aar["scope"] == "test" else CLASSES_DIR
    jars = [os.path.join(aar["dir"], "classes.jar")]
    libs = os.path.join(aar["dir"], "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    jetify = needs_jetifier(aar)
    unmapped = set()
    rewritten = 0
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                name = info.filename
                if SKIP_ENTRY.search(name):
                    continue
                key = (target, name)
                if key in seen and name.startswith("META-INF/"):
                    print("android-prepare: warning: %s in %s and %s (kept the first)" % (name, seen[key], aar["a"]))
                    continue
                seen[key] = aar["a"]
                out = os.path.join(target, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(info)
                if jetify and name.endswith(".class"):
                    new = jetify_class(data, unmapped)
                    rewritten += new is not data
                    data = new
                with open(out, "wb") as dst:
                    dst.write(data)
    if unmapped:
        die("%s: support-library types without an androidx mapping: %s" % (aar["a"], sorted(unmapped)))
    if rewritten:
        print("android-prepare: jetified %d classes of %s:%s" % (rewritten, aar["g"], aar["a"]))


# ---------------------------------------------------------------- hand-written R files
FIELD = re.compile(r"public\s+static\s+(?:final\s+)?int\s+(\w+)\s*(?:=\s*([^;]+))?;")
ARRAY = re.compile(r"public\s+static\s+(?:final\s+)?int\s*\[\]\s*(\w+)\s*=\s*\{([^}]*)\}", re.S)
CLASS = re.compile(r"public\s+static\s+final\s+class\s+(\w+)\s*\{")


def parse_int(s):
    s = s.strip()
    return int(s, 16) if s.lower().startswith("0x") else int(s)


def hand_written_r():
    """{package: {(type, name): value or [values]}} for every R.java under src/main/java."""
    result = {}
    for root, _, files in os.walk(JAVA_SRC):
        if "R.java" not in files:
            continue
        path = os.path.join(root, "R.java")
        text = open(path, encoding="utf-8").read()
        pkg = re.search(r"^\s*package\s+([\w.]+)\s*;", text, re.M).group(1)
        fields = {}
        # split into inner classes
        starts = [(m.start(), m.group(1)) for m in CLASS.finditer(text)]
        for i, (pos, typ) in enumerate(starts):
            body = text[pos: starts[i + 1][0] if i + 1 < len(starts) else len(text)]
            for m in ARRAY.finditer(body):
                fields[(typ, m.group(1))] = [parse_int(x) for x in m.group(2).split(",") if x.strip()]
            body_no_arrays = ARRAY.sub("", body)
            for m in FIELD.finditer(body_no_arrays):
                fields[(typ, m.group(1))] = parse_int(m.group(2)) if m.group(2) else 0
        result[pkg] = (path, fields)
    return result


def resource_names(res_dirs):
    """{type: set(names)} of value resources (to map R field names back to dotted names)."""
    names = {}
    for res in res_dirs:
        for cfg in os.listdir(res):
            if not cfg.startswith("values"):
                continue
            for f in os.listdir(os.path.join(res, cfg)):
                try:
                    root = ET.parse(os.path.join(res, cfg, f)).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    typ = el.get("type") if el.tag == "item" else el.tag
                    if el.get("name") and typ:
                        names.setdefault(typ, set()).add(el.get("name"))
    return names


ID_REF = re.compile(r"@\+id/([A-Za-z0-9_.]+)")


def defined_resources(res_dirs):
    """{(type, R field name)} of every resource the res dirs define: values, files and @+id/ ids.
    Hand-written R names that no resource defines are neither pinned nor checked."""
    found = set()
    for res in res_dirs:
        for cfg in os.listdir(res):
            folder = os.path.join(res, cfg)
            for f in os.listdir(folder):
                path = os.path.join(folder, f)
                if cfg.startswith("values"):
                    try:
                        root = ET.parse(path).getroot()
                    except ET.ParseError:
                        continue
                    for el in root.iter():  # nested attrs of styleables; enum/flag values are ids
                        typ = {"item": el.get("type"), "enum": "id", "flag": "id"}.get(el.tag, el.tag)
                        if el.get("name") and typ:
                            found.add((typ, el.get("name").replace(".", "_")))
                else:
                    found.add((cfg.split("-")[0], f.split(".")[0]))
                if f.endswith(".xml"):
                    for name in ID_REF.findall(open(path, encoding="utf-8", errors="replace").read()):
                        found.add(("id", name))
    return found


def app_public_xml():
    """{(type, name): id} already pinned by src/main/res/values/public.xml."""
    path = os.path.join(APP_RES, "values", "public.xml")
    pins = {}
    if os.path.exists(path):
        for el in ET.parse(path).getroot().iter("public"):
            if el.get("id"):
                pins[(el.get("type"), el.get("name"))] = int(el.get("id"), 16)
    return pins


def write_pins(hand, res_dirs, package, defined):
    """public.xml for every pinned id except attrs; attrs go to an aapt2 --stable-ids file, because a
    <public> attr makes aapt2 move every other attr to a separate '^attr-private' type."""
    names = resource_names(res_dirs)
    already = app_public_xml()
    pins = {}
    for pkg, (path, fields) in sorted(hand.items()):
        for (typ, name), value in sorted(fields.items()):
            if typ == "styleable" or isinstance(value, list) or (typ, name) not in defined:
                continue
            real = name
            candidates = [n for n in names.get(typ, ()) if n.replace(".", "_") == name]
            if name not in candidates and len(candidates) == 1:
                real = candidates[0]
            key = (typ, real)
            if key in pins and pins[key] != value:
                die("%s/%s pinned to 0x%08x and 0x%08x" % (typ, real, pins[key], value))
            if key in already:
                if already[key] != value:
                    die("%s/%s: res/values/public.xml says 0x%08x, %s says 0x%08x" % (typ, real, already[key], path, value))
                continue
            pins[key] = value
    res_dir = os.path.join(AAPT_OUT, "ids-res")
    shutil.rmtree(res_dir, ignore_errors=True)
    os.makedirs(os.path.join(res_dir, "values"))
    ordered = sorted(pins.items(), key=lambda kv: kv[1])
    with open(os.path.join(res_dir, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated from the hand-written R.java files -->\n<resources>\n')
        for (typ, name), value in ordered:
            if typ != "attr":
                f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (typ, name, value))
        f.write("</resources>\n")
    stable = os.path.join(AAPT_OUT, "stable-ids.txt")
    with open(stable, "w", encoding="utf-8") as f:
        for (typ, name), value in ordered:
            if typ == "attr":
                f.write("%s:%s/%s = 0x%08x\n" % (package, typ, name, value))
    return res_dir, stable, len(pins)


def read_r_txt(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == "int[]":
            table[(typ, name)] = [parse_int(x) for x in value.strip().strip("{}").split(",") if x.strip()]
        else:
            table[(typ, name)] = parse_int(value)
    return table


def has_symbols(aar):
    r_txt = os.path.join(aar["dir"], "R.txt")
    return os.path.exists(r_txt) and os.path.getsize(r_txt) > 0


def write_library_r(aar, table, out_root):
    """R.java for one library package: the symbols named in the AAR's R.txt, with the values aapt2
    assigned in this link (what AGP does for library R classes). Non-final, like aapt2 --non-final-ids."""
    r_txt = os.path.join(aar["dir"], "R.txt")
    if not os.path.exists(r_txt):
        return 0, 0
    by_type = {}
    missing = 0
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        kind, typ, name = parts[0], parts[1], parts[2]
        value = table.get((typ, name))
        if value is None:
            missing += 1
            continue
        by_type.setdefault(typ, []).append((kind, name, value))
    path = os.path.join(out_root, *aar["package"].split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("/* Generated by tools/android-prepare.py from %s:%s R.txt and the linked resource table. */\n"
                % (aar["g"], aar["a"]))
        f.write("package %s;\n\npublic final class R {\n    private R() {}\n" % aar["package"])
        for typ in sorted(by_type):
            f.write("\n    public static final class %s {\n        private %s() {}\n" % (typ, typ))
            for kind, name, value in sorted(by_type[typ], key=lambda e: e[1]):
                if kind == "int[]":
                    f.write("        public static int[] %s = { %s };\n" % (name, ", ".join("0x%08x" % v for v in value)))
                else:
                    f.write("        public static int %s = 0x%x;\n" % (name, value))
            f.write("    }\n")
        f.write("}\n")
    return sum(len(v) for v in by_type.values()), missing


def verify(hand, table, defined):
    errors = []
    for pkg, (path, fields) in sorted(hand.items()):
        for (typ, name), value in sorted(fields.items()):
            got = table.get((typ, name))
            if got is None and (typ, name) not in defined:
                continue
            if got is None:
                errors.append("%s: %s.%s is not in the linked resources" % (path, typ, name))
            elif got != value:
                fmt = (lambda v: "[" + ", ".join("0x%08x" % x for x in v) + "]") if isinstance(value, list) else (lambda v: "0x%08x" % v)
                errors.append("%s: %s.%s = %s but aapt2 assigned %s" % (path, typ, name, fmt(value), fmt(got)))
    if errors:
        die("hand-written R does not match the compiled resources:\n  " + "\n  ".join(errors))


def main():
    if not os.path.exists(AAPT2):
        die("aapt2 not found: run tools/install-build-deps.sh (apt-get install aapt android-framework-res)")
    if not os.path.exists(FRAMEWORK_RES):
        die(FRAMEWORK_RES + " not found: run tools/install-build-deps.sh")
    aars = read_aar_list()
    seen = {}
    for aar in aars:
        unpack(aar)
        extract_classes(aar, seen)

    os.makedirs(FLAT_DIR, exist_ok=True)
    libs = [a for a in aars if a["scope"] != "test" and a["res"]]
    lib_flats = []
    for aar in libs:
        flat = os.path.join(FLAT_DIR, "%s-%s.zip" % (aar["g"], aar["a"]))
        if not os.path.exists(flat) or os.path.getmtime(flat) < os.path.getmtime(os.path.join(aar["dir"], ".source")):
            run([AAPT2, "compile", "--dir", aar["res"], "-o", flat])
        lib_flats.append(flat)
    app_flat = os.path.join(FLAT_DIR, "app.zip")
    run([AAPT2, "compile", "--dir", APP_RES, "-o", app_flat])

    hand = hand_written_r()
    package = ET.parse(MANIFEST).getroot().get("package")
    overlays = list(reversed(lib_flats)) + [app_flat]
    defined = defined_resources([APP_RES] + [a["res"] for a in libs])
    ids_res, stable, n = write_pins(hand, [APP_RES] + [a["res"] for a in libs], package, defined)
    ids_flat = os.path.join(FLAT_DIR, "ids.zip")
    run([AAPT2, "compile", "--dir", ids_res, "-o", ids_flat])
    overlays.append(ids_flat)
    extra = ["--stable-ids", stable]
    print("android-prepare: %d ids pinned by res/values/public.xml, %d more from the hand-written R.java files"
          % (len(app_public_xml()), n))

    java_all = os.path.join(AAPT_OUT, "r-all")
    shutil.rmtree(java_all, ignore_errors=True)
    os.makedirs(java_all)
    cmd = [AAPT2, "link", "-o", os.path.join(AAPT_OUT, "resources.ap_"),
           "-I", FRAMEWORK_RES, "--manifest", MANIFEST, "--auto-add-overlay",
           "--java", java_all, "--non-final-ids", "--output-text-symbols", os.path.join(AAPT_OUT, "R.txt")]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    cmd += extra
    for flat in overlays:
        cmd += ["-R", flat]
    open(os.path.join(AAPT_OUT, "aapt2-link.cmd"), "w").write(" ".join(cmd) + "\n")
    out = run(cmd)
    if out.strip():
        print(out.strip())

    # R classes -> target/generated-sources/r: the app package's (from aapt2) and one per library package
    # (from the library's R.txt), except the packages that have a hand-written R.java (kept as the only copy)
    table = read_r_txt(os.path.join(AAPT_OUT, "R.txt"))
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    generated, skipped = [], []
    app_r = os.path.join(*package.split("."), "R.java")
    if os.path.exists(os.path.join(JAVA_SRC, app_r)):
        skipped.append(package)
    else:
        os.makedirs(os.path.dirname(os.path.join(R_DIR, app_r)), exist_ok=True)
        shutil.copyfile(os.path.join(java_all, app_r), os.path.join(R_DIR, app_r))
        generated.append(package)
    done = {package}
    r_libs = [a for a in aars if a["scope"] != "test" and (a["res"] or has_symbols(a))]
    for aar in r_libs:
        pkg = aar["package"]
        if pkg in done:
            continue
        done.add(pkg)
        if os.path.exists(os.path.join(JAVA_SRC, *pkg.split("."), "R.java")):
            skipped.append(pkg)
            continue
        n, missing = write_library_r(aar, table, R_DIR)
        if missing:  # names from older versions of its dependencies (e.g. appcompat 1.2 drawables gone in 1.3)
            print("android-prepare: note: %s: %d R.txt names not in the linked table, left out" % (pkg, missing))
        generated.append(pkg)

    verify(hand, table, defined)
    print("android-prepare: %d AARs (%d with resources); resources.ap_ linked; generated R for %d packages; "
          "hand-written R kept for %s; hand-written ids verified" % (len(aars), len(libs), len(generated), ", ".join(skipped)))


if __name__ == "__main__":
    main()
