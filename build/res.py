#!/usr/bin/env python3
"""Build step run by Maven (initialize): unpacks the AARs of target/aars, puts their classes into
target/classes, links the app's and the AARs' resources with Debian's aapt (v1) into
target/resources.ap_ and writes the R classes.

- AAR res is copied under target/aar-res with the rewrites aapt v1 needs (API <= 29).
- Every resource that the committed R.java files name and the build ships is pinned to that
  number (target/app-res/values/public.xml); every resource type is pinned to its slot.
- com.lanrania.module_custom.R comes from aapt; each AAR package without a committed R.java gets
  its R from the AAR's own R.txt with the final numbers."""
import os, re, shutil, sys, zipfile, subprocess

FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_RES = os.path.join(ROOT, "src/main/res")
APP_PACKAGE = "com.lanrania.module_custom"
SLOTS = {"attr": 0x04, "animator": 0x02, "array": 0x03, "bool": 0x05, "color": 0x06, "dimen": 0x07,
         "drawable": 0x08, "id": 0x09, "integer": 0x0a, "interpolator": 0x0b, "layout": 0x0c,
         "anim": 0x0d, "menu": 0x0e, "mipmap": 0x0f, "plurals": 0x10, "raw": 0x11, "string": 0x12,
         "style": 0x13, "font": 0x14, "xml": 0x15, "transition": 0x16, "fraction": 0x17}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool", "integer": "integer",
              "style": "style", "array": "array", "string-array": "array", "integer-array": "array",
              "plurals": "plurals", "fraction": "fraction", "drawable": "drawable"}


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(T, "aars")) if f.endswith(".aar"))
    stamp = os.path.join(T, "aar", ".stamp")
    done = os.path.exists(stamp) and open(stamp).read() == "\n".join(aars)
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    for name in aars:
        out = os.path.join(T, "aar", name[:-4])
        if done:
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(T, "aars", name)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                        continue
                    if not entry.endswith("/"):
                        z.extract(entry, classes)
    if not done:
        open(stamp, "w").write("\n".join(aars))
    return [os.path.join(T, "aar", n[:-4]) for n in aars]


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr ([^>]*name="android:[^"]+"[^>]*)>', lambda m: "<attr %s>" % re.sub(r'\s*format="[^"]*"', "", m.group(1)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # attributes that API 29's framework does not know
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text


def copy_aar_res(aar):
    src = os.path.join(aar, "res")
    if not os.path.isdir(src):
        return None
    dst = os.path.join(T, "aar-res", os.path.basename(aar))
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, d))
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if d.startswith("values") and f.endswith(".xml"):
                open(t, "w", encoding="utf-8").write(rewrite_values(open(s, encoding="utf-8").read()))
            else:
                shutil.copy(s, t)
    return dst


def defined(res_dirs):
    """(type, name) of every resource the res dirs define, ids of layouts and menus included."""
    found = set()
    for res in res_dirs:
        for d in os.listdir(res):
            kind = d.split("-")[0]
            for f in os.listdir(os.path.join(res, d)):
                path = os.path.join(res, d, f)
                if kind == "values":
                    text = open(path, encoding="utf-8").read()
                    for tag, name in re.findall(r'<([a-z-]+)\s[^>]*?name="([^"]+)"', text):
                        if tag in VALUE_TAGS:
                            found.add((VALUE_TAGS[tag], name.replace(".", "_")))
                        elif tag == "attr" and not name.startswith("android:"):
                            found.add(("attr", name))
                        elif tag == "item":
                            m = re.search(r'<item\s[^>]*type="([^"]+)"[^>]*name="%s"|<item\s[^>]*name="%s"[^>]*type="([^"]+)"'
                                          % (re.escape(name), re.escape(name)), text)
                            if m:
                                found.add((m.group(1) or m.group(2), name))
                else:
                    found.add((kind, f.split(".")[0]))
                    if f.endswith(".xml"):
                        for name in re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()):
                            found.add(("id", name))
    return found


def committed_numbers():
    """(type, name) -> number from the committed R.java files."""
    pins = {}
    for base, _, files in os.walk(os.path.join(ROOT, "src/main/java")):
        if "R.java" not in files:
            continue
        kind = None
        for line in open(os.path.join(base, "R.java"), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and kind not in (None, "styleable", "anim"):
                pins[(kind, m.group(1))] = int(m.group(2), 0)
    return pins


def aar_package(aar):
    manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def read_symbols(path):
    values, arrays = {}, {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        if parts[0] == "int[]":
            arrays[parts[2]] = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+", parts[3])]
        else:
            values[(parts[1], parts[2])] = int(parts[3], 0)
    return values, arrays


def write_aar_r(aar, final, committed_packages):
    package = aar_package(aar)
    r_txt = os.path.join(aar, "R.txt")
    if package in committed_packages or package == APP_PACKAGE or not os.path.exists(r_txt) or not os.path.getsize(r_txt):
        return
    own, own_arrays = read_symbols(r_txt)
    classes = {}
    for (kind, name), value in own.items():
        if kind != "styleable":
            classes.setdefault(kind, []).append("public static int %s = 0x%08x;" % (name, final.get((kind, name), 0)))
    owned = {}
    for (kind, name), index in own.items():
        if kind == "styleable":
            cut = [i for i, c in enumerate(name) if c == "_" and name[:i] in own_arrays]
            if cut:
                owned.setdefault(name[:cut[-1]], []).append((name[cut[-1] + 1:], index))
    for styleable, values in own_arrays.items():
        entries = [(e, i) for e, i in owned.get(styleable, []) if i < len(values)]
        ids = []
        for entry, index in entries:
            number = values[index] if entry.startswith("android_") else final.get(("attr", entry), 0)
            ids.append((number, entry))
        ids.sort()
        lines = classes.setdefault("styleable", [])
        lines.append("public static int[] %s = {%s};" % (styleable, ", ".join("0x%08x" % n for n, _ in ids)))
        lines += ["public static int %s_%s = %d;" % (styleable, e, i) for i, (_, e) in enumerate(ids)]
    out = os.path.join(T, "generated-sources/aar-r", package.replace(".", "/"))
    os.makedirs(out, exist_ok=True)
    body = "".join("  public static final class %s {\n    %s\n  }\n" % (k, "\n    ".join(v)) for k, v in classes.items())
    open(os.path.join(out, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    aars = unpack_aars()
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    aar_res = [r for r in (copy_aar_res(a) for a in aars) if r]
    app_res = os.path.join(T, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, app_res)
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    ids = set()
    for aar in aars:
        r_txt = os.path.join(aar, "R.txt")
        if os.path.exists(r_txt):
            ids |= set(re.findall(r"^int id (\w+) ", open(r_txt).read(), re.M))
    have = defined([app_res] + aar_res)
    ids |= {n for k, n in have if k == "id"}
    pins = {k: v for k, v in committed_numbers().items() if k in have}
    used = set(pins.values())
    types = {k for k, _ in have} | {"id"}
    for kind in sorted(types):
        slot = SLOTS[kind] << 16 | 0x7f000000
        if any(k == kind for k, _ in pins):
            continue
        name = sorted(n for k, n in have if k == kind)[0] if kind != "id" else sorted(ids)[0]
        entry = next(slot | i for i in range(0xffff) if slot | i not in used)
        pins[(kind, name)] = entry
        used.add(entry)
    with open(os.path.join(app_res, "values", "zz_build_public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        f.writelines('  <item type="id" name="%s"/>\n' % n for n in sorted(ids))
        f.writelines('  <public type="%s" name="%s" id="0x%08x"/>\n' % (k, n, v) for (k, n), v in sorted(pins.items()))
        f.write("</resources>\n")
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(os.path.join(T, "generated-sources/aar-r"), ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", os.path.join(T, "resources.ap_"), "-J", gen, "--output-text-symbols", T, "-S", app_res]
    for r in aar_res:
        cmd += ["-S", r]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    subprocess.run(cmd, check=True)
    final, _ = read_symbols(os.path.join(T, "R.txt"))
    committed_packages = set()
    for base, _, files in os.walk(os.path.join(ROOT, "src/main/java")):
        if "R.java" in files:
            committed_packages.add(os.path.relpath(base, os.path.join(ROOT, "src/main/java")).replace(os.sep, "."))
    for aar in aars:
        write_aar_r(aar, final, committed_packages)


if __name__ == "__main__":
    main()
