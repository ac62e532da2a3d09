#!/usr/bin/env python3
"""Android side of the Maven build (pom.xml runs it in generate-sources).

usage: android-res.py LIBS_DIR TARGET_DIR
- the classes of each Android library in LIBS_DIR (an AAR's classes.jar, or a plain jar) go into TARGET/classes,
  which is on the compiler's and the tests' classpath;
- each AAR's res/ is copied into TARGET/aar-res/<name>/ in a form that Debian's aapt (v1, API 29 framework) reads;
- aapt builds src/main/res with those into one resource table, TARGET/resources.ap_, and writes R.java for the
  app's package and every library package into TARGET/generated-sources/r;
- TARGET/test-classes/com/android/tools/test_config.properties tells Robolectric where the table is.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

libs, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
project = os.path.dirname(target)
main = os.path.join(project, "src", "main")
classes, aar_res = os.path.join(target, "classes"), os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_PACKAGE = "com.sikabustudio.bts_suga_wallpaper"  # the app's R classes; the manifest's package is the app's id


def unpack_classes(jar_bytes):
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for n in z.namelist():
            if (n.endswith(".class") or n.endswith(".kotlin_module")) and not n.startswith("META-INF/versions/"):
                z.extract(n, classes)


# <macro> (aapt2 only): the definitions, so that @macro/x references can be inlined
macros = {}


def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        k = re.search(r'<attr (?:format="[^"]*" )?name="([^"]+)"', line)
        if k and k.group(1) in seen:
            continue
        if k:
            seen.add(k.group(1))
        out.append(line)
    return "\n".join(out)


def prepare(name, z):
    """Copies res/ of one AAR, rewritten where aapt v1 needs it."""
    for n in z.namelist():
        if not n.startswith("res/") or n.endswith("/"):
            continue
        qual = n.split("/")[1]
        if re.search(r"-v3[0-9]\b", qual):  # API 30+ folders: the API 29 framework lacks their attrs
            continue
        out = os.path.join(aar_res, name, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = z.read(n)
        if not n.endswith(".xml"):
            open(out, "wb").write(data)
            continue
        t = data.decode("utf-8")
        t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
        for _ in range(5):
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
        if qual.startswith("values"):
            t = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, t, flags=re.S)
            t = re.sub(r'<attr (?:format="[^"]*" )?name="android:lStar"/>', '<attr name="android_lStar" format="float"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', t)
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        if qual.startswith("layout"):
            t = t.replace('"@id/', '"@+id/')
        open(out, "w", encoding="utf-8").write(t)


aars = sorted(glob.glob(libs + "/*.aar"))
stamp = os.path.join(target, "android-libs.stamp")
fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < max(os.path.getmtime(p) for p in glob.glob(libs + "/*"))
packages = []
for aar in aars:
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.startswith("res/values") and n.endswith(".xml"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode("utf-8")):
                    macros[m.group(1)] = m.group(2).strip()
if fresh:
    shutil.rmtree(aar_res, ignore_errors=True)
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        packages.append(re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8")).group(1))
        if fresh:
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    unpack_classes(z.read(n))
            prepare(name, z)
if fresh:
    for jar in glob.glob(libs + "/*.jar"):
        unpack_classes(open(jar, "rb").read())
    open(stamp, "w").close()

# kotlinc writes its classes through this link (see pom.xml), so that it reads target/classes as a library folder
if not os.path.islink(os.path.join(target, "classes-kt")):
    os.symlink("classes", os.path.join(target, "classes-kt"))
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--custom-package", R_PACKAGE,
       "-M", os.path.join(main, "AndroidManifest.xml"), "-I", FRAMEWORK, "-S", os.path.join(main, "res")]
for d in sorted(glob.glob(aar_res + "/*/res")):
    cmd += ["-S", d]
if os.path.isdir(os.path.join(main, "assets")):
    cmd += ["-A", os.path.join(main, "assets")]
cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_merged_manifest=%s\n" % os.path.join(main, "AndroidManifest.xml"))
    f.write("android_merged_assets=%s\n" % os.path.join(main, "assets"))
    f.write("android_custom_package=%s\n" % R_PACKAGE)
