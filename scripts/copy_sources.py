#!/usr/bin/env python3
"""Copies src/main/java minus the files that pom.xml keeps out into the source subset that kotlinc and javac
compile. Two lists, one Ant glob a line: src.leaveout (never built: README says why) and src.excludes
(not built yet). SRC_INCLUDE (comma separated globs, optional) puts files of src.excludes back, so that a
developer can try a package without editing the shared list."""
import fnmatch, os, re, shutil

env = os.environ.get
SRC, OUT = env("SRC_DIR"), env("OUT_DIR")


def globs(text, sep):
    return [g.strip() for g in re.split(sep, text or "") if g.strip() and not g.strip().startswith("#")]


def regex(glob):
    # Ant style: ** spans folders, * and ? stay inside one
    out, i = "", 0
    while i < len(glob):
        if glob.startswith("**/", i):
            out += "(?:.*/)?"; i += 3
        elif glob.startswith("**", i):
            out += ".*"; i += 2
        elif glob[i] == "*":
            out += "[^/]*"; i += 1
        elif glob[i] == "?":
            out += "[^/]"; i += 1
        else:
            out += re.escape(glob[i]); i += 1
    return re.compile(out + "$")


leaveout = [regex(g) for g in globs(env("SRC_LEAVEOUT"), r"[\n]")]
# a line "!glob" in src.excludes puts files of an excluded folder back
excludes = [regex(g) for g in globs(env("SRC_EXCLUDES"), r"[\n]") if not g.startswith("!")]
includes = [regex(g[1:]) for g in globs(env("SRC_EXCLUDES"), r"[\n]") if g.startswith("!")]
includes += [regex(g) for g in globs(env("SRC_INCLUDE"), r"[,\n]")]
shutil.rmtree(OUT, ignore_errors=True)
n = skipped = 0
for dirpath, _, files in os.walk(SRC):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), SRC).replace(os.sep, "/")
        if any(r.match(rel) for r in leaveout) or (any(r.match(rel) for r in excludes)
                                                   and not any(r.match(rel) for r in includes)):
            skipped += 1
            continue
        dest = os.path.join(OUT, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(os.path.join(dirpath, f), dest)
        n += 1
print(f"copy_sources: {n} files in the build, {skipped} excluded")
