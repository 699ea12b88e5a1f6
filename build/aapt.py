#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, fixes their resources for Debian's aapt, and makes R and resources.ap_.

Usage: aapt.py <target dir>. Run by Maven at generate-sources.
"""
import glob, os, re, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+):", out))


def fix_values(text, known, missing):
    text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r"<attr\b[^>]*\bname=\"([^\"]+)\"", line)
            if a:
                name = a.group(1)
                if name in seen and line.strip().endswith("/>"):
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    line = re.sub(r"\s+format=\"[^\"]*\"", "", line)
            out.append(line)
        return "\n".join(out)

    text = re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", styleable, text)

    def local(m):
        name = m.group(1)
        if name in known:
            return m.group(0)
        missing.add(name)
        return m.group(0).replace("android:" + name, "android_" + name)

    text = re.sub(r"<item name=\"android:(\w+)\"[^>]*>[\s\S]*?</item>\s*",
                  lambda m: "" if m.group(1) not in known else m.group(0), text)
    return re.sub(r"<attr\b[^>]*\bname=\"android:(\w+)\"", local, text)


def fix_res(res, known, missing):
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = fix_values(text, known, missing) if folder.startswith("values") else text.replace('"@id/', '"@+id/')
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


known = framework_attrs()
missing = set()
packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
    fresh = not os.path.isdir(dest)
    if fresh:
        zipfile.ZipFile(aar).extractall(dest)
    for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r"package=\"([^\"]+)\"", f.read()).group(1))
    res = os.path.join(dest, "res")
    if os.path.isdir(res):
        fix_res(res, known, missing)
        res_dirs.append(res)

for aar in glob.glob(os.path.join(target, "test-aars", "*.aar")):
    if not os.path.exists(os.path.join(target, "aars", os.path.basename(aar))):
        with zipfile.ZipFile(aar) as z, zipfile.ZipFile(z.open("classes.jar")) as jar:
            jar.extractall(os.path.join(target, "test-classes"), [n for n in jar.namelist() if not n.startswith("META-INF/")])

extra = os.path.join(unpacked, "extra-attrs", "values")
os.makedirs(extra, exist_ok=True)
names = set(missing)
for res in res_dirs:
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            names.update(re.findall(r"<attr name=\"android_(\w+)\"", f.read()))
with open(os.path.join(extra, "attrs.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n" + "".join(f'    <attr name="android_{n}" format="reference|color|dimension|float|integer|boolean|string|enum|flags"/>\n'
                                      for n in sorted(names)) + "</resources>\n")

gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", os.path.join(root, "src", "main", "res")]
for res in res_dirs + [os.path.dirname(extra)]:
    cmd += ["-S", res]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
ap = os.path.join(target, "resources.ap_")
cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", ap]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write(f"android_resource_apk={ap}\nandroid_merged_manifest={manifest}\n")
