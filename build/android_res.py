#!/usr/bin/env python3
"""The Android resource step of the Maven build (generate-sources), after ../shared/BUILD.md.

1. Unzips each AAR that maven-dependency-plugin copied to target/aar/{main,test}: its classes.jar and
   libs/*.jar go to target/classes (test-only AARs to target/test-classes); a non-empty res/ is copied
   aside with the three fixes aapt v1 needs.
2. Runs Debian's aapt v1 over src/main/res and the library res folders: target/resources.ap_ and the
   library R classes in target/generated-sources/r (less the R classes that src/main/java holds).
3. Compares aapt's R for the app, recyclerview and lifecycle-runtime with the R.java files in
   src/main/java and fails on any id that differs (anim excepted: aapt v1 cannot keep slot 0x7f01).
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(ROOT, "target")
APP = "com.dalvario.smartfishing_master"
KEPT_R = [APP, "androidx.recyclerview", "androidx.lifecycle.runtime"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")


def unpack(aar, classes_dir, res_root):
    """Unzips one AAR; returns (package, res dir or None, has R entries)."""
    name = os.path.splitext(os.path.basename(aar))[0]
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_r = "R.txt" in z.namelist() and z.read("R.txt").strip() != b""
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                tmp = os.path.join(TARGET, "aar-jar.tmp")
                with open(tmp, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(tmp) as jar:
                    for member in jar.namelist():
                        if not member.startswith("META-INF/") and not member.endswith("/"):
                            jar.extract(member, classes_dir)
                os.remove(tmp)
        res_entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not res_entries:
            return package, None, has_r
        res_dir = os.path.join(res_root, name, "res")
        for entry in res_entries:
            dest = os.path.join(res_root, name, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(entry)
            if entry.endswith(".xml"):
                data = fix_for_aapt1(entry, data.decode("utf-8")).encode("utf-8")
            with open(dest, "wb") as f:
                f.write(data)
        return package, res_dir, has_r


def fix_for_aapt1(entry, text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'(<attr[^>]*)\s+format="[^"]*"(\s+name="android:[^"]+")', r"\1\2", text)
    if entry.startswith("res/layout"):
        text = text.replace('="@id/', '="@+id/')
    return text


def unpack_all():
    stamp = os.path.join(TARGET, "aar-res", ".done")
    res_root = os.path.join(TARGET, "aar-res")
    info = os.path.join(res_root, "packages.txt")
    if os.path.exists(stamp):
        lines = open(info).read().split("\n")
        return [l for l in lines[0].split(":") if l], [l for l in lines[1].split(":") if l]
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(res_root)
    main = sorted(os.listdir(os.path.join(TARGET, "aar/main")))
    packages, res_dirs = [], []
    for aar in main:
        package, res_dir, has_r = unpack(os.path.join(TARGET, "aar/main", aar),
                                         os.path.join(TARGET, "classes"), res_root)
        if res_dir:
            res_dirs.append(res_dir)
        if has_r and package not in packages:
            packages.append(package)
    for aar in sorted(os.listdir(os.path.join(TARGET, "aar/test"))):
        if aar not in main:
            unpack(os.path.join(TARGET, "aar/test", aar), os.path.join(TARGET, "test-classes"),
                   os.path.join(TARGET, "aar-res-test"))
    open(info, "w").write(":".join(packages) + "\n" + ":".join(res_dirs) + "\n")
    open(stamp, "w").close()
    return packages, res_dirs


def read_r(path):
    """(type, name) -> value (an int, or a tuple for a styleable array) of one R.java."""
    text = open(path, encoding="utf-8").read()
    out, kind = {}, None
    for m in re.finditer(r"class (\w+)\s*\{|int(\[\])?\s+(\w+)\s*(=\s*(?:new int\[\]\s*)?([^;]*))?;", text):
        if m.group(1):
            kind = m.group(1)
            continue
        raw = (m.group(5) or "0").strip()
        if m.group(2):
            out[(kind, m.group(3))] = tuple(int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", raw))
        else:
            out[(kind, m.group(3))] = int(raw, 0)
    return out


def compare(generated_dir):
    errors, missing = [], 0
    for package in KEPT_R:
        rel = package.replace(".", "/") + "/R.java"
        ours = read_r(os.path.join(ROOT, "src/main/java", rel))
        gen_path = os.path.join(generated_dir, rel)
        theirs = read_r(gen_path) if os.path.exists(gen_path) else {}
        for key, value in ours.items():
            if key not in theirs:
                missing += 1
            elif key[0] != "anim" and theirs[key] != value:
                errors.append(f"{package}.R.{key[0]}.{key[1]}: R.java {value}, aapt {theirs[key]}")
    return errors, missing


def main():
    packages, res_dirs = unpack_all()
    out = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cmd = ["aapt", "package", "-f", "-m", "-M", MANIFEST, "-S", os.path.join(ROOT, "src/main/res")]
    for res_dir in res_dirs:
        cmd += ["-S", res_dir]
    cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["--auto-add-overlay", "-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"),
            "-J", out, "--non-constant-id"]
    extra = [p for p in packages if p not in KEPT_R] + KEPT_R[1:]
    cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    errors, missing = compare(out)
    for package in KEPT_R:
        os.remove(os.path.join(out, package.replace(".", "/"), "R.java"))
    if errors:
        sys.exit("ids differ from R.java:\n  " + "\n  ".join(errors))
    if missing:
        print(f"android_res: {missing} ids of R.java have no resource in res/ yet")
    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_custom_package={APP}\n")


if __name__ == "__main__":
    main()
