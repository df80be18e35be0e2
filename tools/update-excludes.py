#!/usr/bin/env python3
"""Recomputes build/exclude-sources.txt: starts from nothing excluded, runs `mvn -B -o process-classes`
(from clean class output), leaves out every file of src/main/java with a compile error, and repeats until
the build compiles; then writes the list grouped by the kind of each file's first error.
Usage (from the checkout's root):  python3 tools/update-excludes.py
Writes app/target/exclude-errors.txt with the errors of each excluded file."""
import collections, os, re, subprocess

root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
os.chdir(root)
src = 'src/main/java/'
sel = re.escape(os.path.join(root, 'app/target/selected-src/'))
pat = [re.compile(r'^\[ERROR\] file://' + sel + r'(\S+?):(\d+):(\d+) (.*)$'),
       re.compile(r'^\[ERROR\] ' + sel + r'(\S+?):\[(\d+),(\d+)\] (.*)$')]
state, errs = {}, collections.defaultdict(list)
# files listed under a "# ---- older copy" heading stay out: another file holds the current copy of their class
OLDER = '# ---- older copy'
older, grp = [], None
for line in open('build/exclude-sources.txt'):
    if line.startswith('#'):
        grp = line.startswith(OLDER)
    elif grp and line.strip():
        older.append(line.strip())
state.update((p, 'older copy') for p in older)
while True:
    with open('build/exclude-sources.txt', 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(state)))
    subprocess.run(['rm', '-rf', 'app/target/classes', 'app/target/selected-src'])
    run = subprocess.run(['mvn', '-B', '-o', 'process-classes'], capture_output=True, text=True)
    out = run.stdout
    lines, new = out.splitlines(), {}
    for i, line in enumerate(lines):
        m = pat[0].match(line) or pat[1].match(line)
        if m and os.path.exists(src + m.group(1)):
            nxt = lines[i + 1].replace('[ERROR]', '').strip() if i + 1 < len(lines) and 'symbol' in lines[i + 1] else ''
            errs[m.group(1)].append(f'{m.group(2)}:{m.group(3)} {m.group(4)} {nxt}'.strip())
            if m.group(1) not in state:
                new.setdefault(m.group(1), m.group(4) + ' ' + nxt)
    print(f'{len(new)} more files fail', flush=True)
    if not new:
        if run.returncode:
            raise SystemExit(out[-3000:] + '\nthe build failed before compiling: see above')
        break
    state.update(new)

ADS = re.compile(r'import\s+(ads_mobile_sdk\.(\w+)|com\.google\.android\.libraries\.ads|com\.google\.ads\.|com\.google\.android\.gms\.ads)')
groups = collections.OrderedDict((g, []) for g in [
    'missing base class or interface (not in the tree yet)',
    'uses classes or members that are missing from the tree, or files that are still out',
    'obfuscated ads SDK internals / ads SDK (not served on Maven Central)',
    'other compile errors against the libraries and the files in the build (final supertypes, non-public library classes, signature mismatches)',
    'another copy of a class that another file also declares'])
keys = list(groups)
for p, msg in sorted(state.items()):
    text = open(src + p, encoding='utf-8', errors='replace').read()
    ads = [m for m in ADS.finditer(text) if not m.group(2) or not any(
        os.path.exists(f'stubs/ads_mobile_sdk/{m.group(2)}.{x}') for x in ('java', 'kt'))]
    sym = re.search(r'symbol:\s+class (\w+)', msg) or re.search(r"Unresolved reference '(\w+)'", msg) \
        or re.search(r"Cannot access '(\w+)' which is a supertype", msg)
    head = re.search(r'(class|interface|object)\s+\w+[^{]*\{', text)
    if p in older:
        continue
    if ads:
        g = keys[2]
    elif 'duplicate class' in msg or 'Redeclaration' in msg:
        g = keys[4]
    elif sym and head and re.search(r'\b' + sym.group(1) + r'\b', head.group(0)) and re.search(r'extends|implements|:', head.group(0)):
        g = keys[0]
    elif re.search(r'cannot find symbol|Unresolved reference|does not exist|Cannot access', msg):
        g = keys[1]
    else:
        g = keys[3]
    groups[g].append(p)
with open('build/exclude-sources.txt', 'w') as f:
    f.write('# Ant patterns, one a line, relative to src/main/java: files not in the build yet, grouped by why\n'
            '# (the first compile error of each). Written by tools/update-excludes.py; it only shrinks.\n')
    if older:
        f.write(f'\n{OLDER} of a class whose current copy is another file (kept by hand) ({len(older)})\n'
                + ''.join(p + '\n' for p in sorted(older)))
    for g, ps in groups.items():
        if ps:
            f.write(f'\n# ---- {g} ({len(ps)})\n' + ''.join(p + '\n' for p in ps))
with open('app/target/exclude-errors.txt', 'w') as f:
    for p in sorted(errs):
        f.write(p + '\n' + ''.join('    ' + e + '\n' for e in errs[p][:30]))
print(f'excluded {len(state)} files')
