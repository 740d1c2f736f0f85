#!/usr/bin/env python3
"""Recomputes the pom's left-out list: the sources under src/main/java that do not compile yet.

Run from the project root after `mvn compile` (it needs target/classpath.txt, target/android/aar and the classes that
kotlinc made from the .kt files, which it compiles before javac even where javac then fails):
    python3 build-tools/left_out.py          prints the list
    python3 build-tools/left_out.py --write  also writes it between the LEFT-OUT markers of pom.xml
javac runs on every source; each file with an error is left out and javac runs again until nothing fails.
c/meta/ClientAppScope_Metacode.java is rewritten on the way (build-tools/gen_client_scope.py) without the producers
whose masters do not compile, instead of being left out itself.
"""
import glob, os, re, shutil, subprocess, sys, tempfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import gen_client_scope

SCOPE = "src/main/java/com/telsaria/sherlock/mobile/client/meta/ClientAppScope_Metacode.java"

ROOTS = ["src/main/java", "stubs/jeta", "stubs/gms", "stubs/payments", "stubs/ratingbar", "target/generated-sources/android"]

def main():
    cp = open("target/classpath.txt").read().strip().split(os.pathsep)
    cp += glob.glob("target/android/aar/*/classes.jar") + glob.glob("target/android/aar/*/libs/*.jar")
    sources = sorted(os.path.join(d, f) for r in ROOTS if os.path.isdir(r)
                     for d, _, fs in os.walk(r) for f in fs if f.endswith(".java"))
    left, skip = set(), set()
    with tempfile.TemporaryDirectory() as out:
        kotlin = os.path.join(out, "kotlin")
        for d, _, fs in os.walk("src/main/java"):
            for f in fs:
                if f.endswith(".kt"):
                    pkg = os.path.relpath(d, "src/main/java")
                    os.makedirs(os.path.join(kotlin, pkg), exist_ok=True)
                    for c in glob.glob(os.path.join("target/classes", pkg, "*.class")):
                        shutil.copy(c, os.path.join(kotlin, pkg))
        cp.append(kotlin)
        while True:
            scope_lines = gen_client_scope.generate(skip)
            files = [s for s in sources if s not in left]
            with open(os.path.join(out, "files"), "w") as f:
                f.write("\n".join(files))
            r = subprocess.run(["javac", "-proc:none", "-implicit:none", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                                "-Xmaxerrs", "100000", "-d", out, "-sourcepath", os.path.join(out, "none"),
                                "-cp", os.pathsep.join(cp), "@" + os.path.join(out, "files")],
                               capture_output=True, text=True)
            errors = re.findall(r"^(\S+\.java):(\d+): error", r.stderr, re.M)
            if r.returncode == 0:
                break
            if not errors:
                sys.exit(r.stderr)
            scope_errors = {int(n) for f, n in errors if f == SCOPE}
            if scope_errors:
                culprits = set().union(*(scope_lines.get(n, set()) for n in scope_errors))
                if not culprits:
                    sys.exit(r.stderr)
                skip |= culprits
            bad = {f for f, n in errors} - {SCOPE}
            own = sorted(b for b in bad if not b.startswith("src/main/java/"))
            if own:
                print("errors outside src/main/java (fix these):\n" + "\n".join(own), file=sys.stderr)
                print(r.stderr[:20000], file=sys.stderr)
                sys.exit(1)
            left |= bad
    names = sorted(s[len("src/main/java/"):] for s in left)
    print("\n".join(names))
    first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", "be22acad8e7df0fa9a6676c6ebcf24b5753c4435"],
                               capture_output=True, text=True).stdout.split("\n"))
    added = [n for n in names if "src/main/java/" + n not in first]
    if added:
        print("new files left out: " + " ".join(added), file=sys.stderr)
    print(f"{len(names)} left out", file=sys.stderr)
    if "--write" in sys.argv:
        pom = open("pom.xml").read()
        body = "".join(f"                        <exclude>{n}</exclude>\n" for n in names)
        pom = re.sub(r"(<!-- LEFT-OUT-START -->\n).*?(\s*<!-- LEFT-OUT-END -->)",
                     lambda m: m.group(1) + body.rstrip("\n") + m.group(2), pom, flags=re.S)
        open("pom.xml", "w").write(pom)

if __name__ == "__main__":
    main()
