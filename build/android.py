#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java and stubs/java into target/src-filtered, less the files named in the leave-out list
   (argument 1; "none" compiles every file, "for-good" leaves out only the files named there for good). Argument 2: the build directory.
   Argument 3 names the client the build is for (a constant of network.mvvm.models.Client, as a Gradle flavor is
   named): BuildConfig.FLAVOR is written for it, as Gradle writes a flavor's BuildConfig.
2. Explodes the AARs that maven-dependency-plugin copied to target/aars/{main,test}, rewrites the
   few aapt2-only forms in their res that Debian's aapt v1 rejects, and unpacks their classes into
   target/classes (test-only AARs into target/test-classes).
3. Links src/main/res with the AARs' res by aapt: R.java of the app's packages into
   target/generated-sources/r, the libraries' R classes compiled once into target/classes, and the
   resources apk target/resources.ap_ that Robolectric reads (test_config.properties).
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")  # argument 2 may name another build directory
APP_ID = "com.braradex.kbtreasures.mobile"
CODE_PKG = "com.braradex.braradex.webtv"
# R classes that the first commit holds as sources: aapt must not write them again
KEPT_R = {"com.framework.utilityframe", "com.google.firebase.messaging"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def write_if_changed(path, data):
    if os.path.exists(path) and open(path, "rb").read() == data:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)
    return True


def leave_out(listfile):
    """"none": every file; "for-good": only the entries whose reason starts with "for good"."""
    out = set()
    only_for_good = listfile == "for-good"
    if only_for_good:
        listfile = os.path.join(BASE, "build/leave-out.txt")
    if listfile != "none" and os.path.exists(listfile):
        for line in open(listfile, encoding="utf-8"):
            path, _, reason = line.partition("#")
            if path.strip() and (not only_for_good or reason.strip().startswith("for good")):
                out.add(path.strip())
    return out


BUILD_CONFIG = CODE_PKG.replace(".", "/") + "/BuildConfig.java"
CLIENT_ENUM = "src/main/java/" + CODE_PKG.replace(".", "/") + "/network/mvvm/models/Client.java"


def flavor_of(client):
    """The client's flavor name (lower case, as Gradle names flavors); stops the build for an unknown client."""
    text = open(os.path.join(BASE, CLIENT_ENUM), encoding="utf-8").read()
    names = re.findall(r"^\s*([A-Z][A-Z0-9_]*)\s*[,}]?\s*$", text.split("enum Client", 1)[1], re.M)
    if client.upper() not in names:
        sys.exit("android.py: no client %r; the clients: %s" % (client, ", ".join(n.lower() for n in names)))
    return client.lower()


def sync_sources(listfile, client="dmcenter"):
    flavor = flavor_of(client)
    dst = os.path.join(T, "src-filtered")
    skip = leave_out(listfile)
    wanted = set()
    for root_rel in ("src/main/java", "stubs/java"):
        src = os.path.join(BASE, root_rel)
        for root, _, files in os.walk(src):
            for n in files:
                rel = os.path.relpath(os.path.join(root, n), src)
                if root_rel + "/" + rel in skip:
                    continue
                wanted.add(rel)
                data = open(os.path.join(src, rel), "rb").read()
                if rel == BUILD_CONFIG:
                    data = re.sub(rb'(String FLAVOR = )"[^"]*"', b'\\1"' + flavor.encode() + b'"', data)
                write_if_changed(os.path.join(dst, rel), data)
    for root, _, files in os.walk(dst):
        for n in files:
            rel = os.path.relpath(os.path.join(root, n), dst)
            if rel not in wanted:
                os.remove(os.path.join(dst, rel))
    print("android.py: %d source files compiled, %d left out; client %s" % (len(wanted), len(skip), flavor))


def fix_res(resdir):
    """aapt v1 rejects a few forms that aapt2 accepts."""
    for root, _, files in os.walk(resdir):
        for n in files:
            if not n.endswith(".xml"):
                continue
            p = os.path.join(root, n)
            t = open(p, encoding="utf-8").read()
            o = t
            if os.path.basename(root).startswith("values"):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)

                def styleable(m):
                    seen = set()

                    def attr(a):
                        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                        if name.startswith("android:"):
                            if name in seen:
                                return ""
                            seen.add(name)
                            return '<attr name="%s"/>' % name
                        return a.group(0)
                    return re.sub(r'<attr [^>]*?/>', attr, m.group(0))
                t = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, t, flags=re.S)
            if t != o:
                open(p, "w", encoding="utf-8").write(t)


def explode(kind):
    src = os.path.join(T, "aars", kind)
    out = []
    if not os.path.isdir(src):
        return out
    for n in sorted(os.listdir(src)):
        if not n.endswith(".aar"):
            continue
        d = os.path.join(T, "aar-exploded", n[:-4])
        marker = os.path.join(d, ".done")
        if not os.path.exists(marker):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(os.path.join(src, n)).extractall(d)
            if os.path.isdir(os.path.join(d, "res")):
                fix_res(os.path.join(d, "res"))
            open(marker, "w").close()
        out.append(d)
    return out


def unpack_classes(aars, classes):
    marker = os.path.join(classes, ".aar-classes")
    names = "\n".join(["v2"] + aars)
    if os.path.exists(marker) and open(marker).read() == names:
        return
    os.makedirs(classes, exist_ok=True)
    for d in aars:
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for e in z.namelist():
                        # META-INF: services and the .kotlin_module files that kotlinc reads
                        if e.startswith("META-INF/") and not e.startswith("META-INF/services/") \
                                and not e.endswith(".kotlin_module"):
                            continue
                        if e.endswith("/"):
                            continue
                        z.extract(e, classes)
    open(marker, "w").write(names)


def manifest_package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    g = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return g.group(1) if g else None


def declared_ids(res_dirs):
    """@id/x that aapt v1 finds before (or without) its @+id/x: declare them all once."""
    used, declared = set(), set()
    for r in res_dirs:
        for root, _, files in os.walk(r):
            for n in files:
                if n.endswith(".xml"):
                    t = open(os.path.join(root, n), encoding="utf-8", errors="ignore").read()
                    used.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', t))
                    declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([A-Za-z0-9_]+)"', t))
                    declared.update(re.findall(r'<item[^>]*name="([A-Za-z0-9_]+)"[^>]*type="id"', t))
    return sorted(used - declared)


def aapt(main_aars):
    res_dirs = [os.path.join(BASE, "src/main/res")]
    res_dirs += [os.path.join(d, "res") for d in main_aars if os.path.isdir(os.path.join(d, "res"))]
    gen_res = os.path.join(T, "generated-res")
    ids = declared_ids(res_dirs)
    write_if_changed(os.path.join(gen_res, "values/ids.xml"), (
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        "".join('  <item type="id" name="%s"/>\n' % i for i in ids) + "</resources>\n").encode())
    pkgs = [APP_ID]
    for d in main_aars:
        p = manifest_package(d)
        rtxt = os.path.join(d, "R.txt")
        if p and p not in KEPT_R and p not in pkgs and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkgs.append(p)
    assets = os.path.join(BASE, "src/main/assets")
    # inputs hash: skip aapt when nothing changed
    h = hashlib.sha256()
    for r in res_dirs[:1] + [gen_res, assets, os.path.join(BASE, "src/main/AndroidManifest.xml")]:
        walk = [(os.path.dirname(r), [], [os.path.basename(r)])] if os.path.isfile(r) else sorted(os.walk(r))
        for root, _, files in walk:
            for n in sorted(files):
                p = os.path.join(root, n)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    h.update("\n".join(main_aars + pkgs).encode())
    stamp = os.path.join(T, "aapt.stamp")
    rjava = os.path.join(T, "aapt-r")
    if not (os.path.exists(stamp) and open(stamp).read() == h.hexdigest()):
        shutil.rmtree(rjava, ignore_errors=True)
        os.makedirs(rjava)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
               "-S", res_dirs[0], "-S", gen_res]
        for r in res_dirs[1:]:
            cmd += ["-S", r]
        if os.path.isdir(assets):
            cmd += ["-A", assets]
        cmd += ["-I", FRAMEWORK, "--min-sdk-version", "21", "--target-sdk-version", "34",
                "--custom-package", CODE_PKG, "--extra-packages", ":".join(pkgs),
                "-J", rjava, "-F", os.path.join(T, "resources.ap_")]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stderr[-20000:])
            sys.exit("android.py: aapt failed")
        # the app's R classes are compiled with the sources; the libraries' once, here
        gen = os.path.join(T, "generated-sources/r")
        shutil.rmtree(gen, ignore_errors=True)
        libs = []
        for root, _, files in os.walk(rjava):
            for n in files:
                p = os.path.join(root, n)
                rel = os.path.relpath(p, rjava)
                if rel.startswith(CODE_PKG.replace(".", "/") + "/") or rel.startswith(APP_ID.replace(".", "/") + "/"):
                    os.makedirs(os.path.dirname(os.path.join(gen, rel)), exist_ok=True)
                    shutil.copy(p, os.path.join(gen, rel))
                else:
                    libs.append(p)
        rcls = os.path.join(T, "classes")
        os.makedirs(rcls, exist_ok=True)
        if libs:
            subprocess.run(["javac", "-nowarn", "-J-Xmx2g", "--release", "17", "-d", rcls] + libs, check=True)
        open(stamp, "w").write(h.hexdigest())
    props = ("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
        os.path.join(BASE, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_"), CODE_PKG))
    write_if_changed(os.path.join(T, "test-classes/com/android/tools/test_config.properties"), props.encode())


def main():
    global T
    if len(sys.argv) > 2:
        T = os.path.abspath(sys.argv[2])
    sync_sources(sys.argv[1] if len(sys.argv) > 1 else "none", sys.argv[3] if len(sys.argv) > 3 else "dmcenter")
    main_aars = explode("main")
    test_aars = [d for d in explode("test") if d not in main_aars]
    unpack_classes(main_aars, os.path.join(T, "classes"))
    unpack_classes(test_aars, os.path.join(T, "test-classes"))
    aapt(main_aars)


if __name__ == "__main__":
    main()
