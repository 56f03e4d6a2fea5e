#!/usr/bin/env python3
"""Finds which files of src/main/java compile now and writes the rest into the pom's exclusion list.

Run after `mvn -B generate-sources` (it needs target/classes and target/generated-sources/r):
    python3 build/compile_set.py
javac is run without a source path over the files still in the set, and every file it reports an error
in leaves the set, until the rest compiles; the result is closed under references, so the source path
that maven-compiler-plugin gives javac compiles nothing that is excluded.
The tests that import an excluded class wait with it, in the pom's testExcludes.
"""
import glob, os, re, subprocess, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))


def classpath():
    out = os.path.join(ROOT, "target/compile_set.cp")
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", f"-Dmdep.outputFile={out}",
                    "-Dmdep.includeScope=compile"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    return os.path.join(ROOT, "target/classes") + ":" + open(out).read().strip()


def main():
    src = os.path.join(ROOT, "src/main/java")
    files = sorted(glob.glob(src + "/**/*.java", recursive=True))
    extra = sorted(glob.glob(os.path.join(ROOT, "target/generated-sources/r/**/*.java"), recursive=True)
                   + glob.glob(os.path.join(ROOT, "stubs/main/java/**/*.java"), recursive=True))
    left = list(files)
    cp = classpath()
    while True:
        run = subprocess.run(["javac", "-d", os.path.join(ROOT, "target/compile_set.out"), "-cp", cp, "-sourcepath", "",
                              "-proc:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "100000"]
                             + left + extra, capture_output=True, text=True)
        bad = {os.path.abspath(m) for m in re.findall(r"^(/\S+\.java):\d+: error", run.stderr, re.M)}
        if run.returncode == 0:
            break
        if not bad & set(left):
            sys.exit("errors outside src/main/java:\n" + run.stderr[-5000:])
        left = [f for f in left if f not in bad]
    excluded = [os.path.relpath(f, src) for f in files if f not in left]
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    body = "".join(f"                        <exclude>{e}</exclude>\n" for e in excluded)
    pom = re.sub(r"(<!--EXCLUDES-->\n).*?( *</excludes>)", lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
    waiting = test_excludes({e[:-5].replace("/", ".") for e in excluded})
    body = "".join(f"                        <testExclude>{e}</testExclude>\n" for e in waiting)
    pom = re.sub(r"(<!--TESTEXCLUDES-->\n).*?( *</testExcludes>)", lambda m: m.group(1) + body + m.group(2), pom,
                 flags=re.S)
    open(os.path.join(ROOT, "pom.xml"), "w").write(pom)
    print(f"compile set: {len(left)} of {len(files)} files; {len(excluded)} excluded; {len(waiting)} tests wait")


def test_excludes(excluded_classes):
    """The files of src/test/java that import a class of the exclusion list."""
    src = os.path.join(ROOT, "src/test/java")
    out = []
    for f in sorted(glob.glob(src + "/**/*.java", recursive=True)):
        imports = set(re.findall(r"^import\s+([\w.]+)\s*;", open(f, encoding="utf-8").read(), re.M))
        if imports & excluded_classes:
            out.append(os.path.relpath(f, src))
    return out


if __name__ == "__main__":
    main()
