#!/usr/bin/env python3
"""Writes the complete, flattened, typed compile/runtime dependency list of the Android
libraries named in android-libs.txt into pom.xml (between <!-- BEGIN locked --> and
<!-- END locked -->), each entry with a *:* exclusion, so Maven never follows the
libraries' own POMs at build time. Needed because those POMs (a) name AAR dependencies
without <type>aar</type> (Maven then looks for a .jar that does not exist) and
(b) use exact ranges like [1.7.1] that Maven cannot reconcile. Versions are aligned the
way Gradle would: highest requested wins, and lockstep families share one version.
Run from the project directory: python3 tools/lock.py   (needs mvn; downloads only POMs)"""
import os, re, subprocess, sys
GROUPS = re.compile(r'^(androidx\.|com\.google\.android\.|org\.jetbrains\.kotlin|com\.afollestad|com\.google\.guava|com\.google\.zxing|com\.journeyapps)')
FAMILIES = ('androidx.lifecycle', 'androidx.emoji2', 'androidx.savedstate', 'androidx.activity',
            'androidx.fragment', 'androidx.appcompat', 'androidx.arch.core')
M2 = os.path.expanduser('~/.m2/repository')

def vkey(v):
    return [(1, int(p), '') if p.isdigit() else (0, 0, p) for p in re.split(r'[.\-]', v)] + [(0.5, 0, '')]

def family(g, a):
    if g == 'org.jetbrains.kotlinx' and a.startswith('kotlinx-coroutines'): return 'coroutines'
    if g == 'androidx.core': return 'core' if a in ('core', 'core-ktx') else None
    if g == 'org.jetbrains.kotlin': return 'stdlib' if a in ('kotlin-stdlib', 'kotlin-stdlib-jdk7', 'kotlin-stdlib-jdk8') else None
    return g if g in FAMILIES else None

def dep(g, a, v, t='jar', scope=None, excl=False):
    s = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if t != 'jar': s += f'<type>{t}</type>'
    if scope and scope != 'compile': s += f'<scope>{scope}</scope>'
    if excl: s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>'

def packaging(g, a, v):
    f = f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], capture_output=True)
    m = re.search(r'<packaging>([^<]+)</packaging>', open(f).read()) if os.path.exists(f) else None
    if m: return m.group(1)
    # no <packaging> in some Gradle-written POMs: is there a .jar?
    r = subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        f'-Dartifact={g}:{a}:{v}:jar', '-Dtransitive=false'], capture_output=True)
    return 'jar' if r.returncode == 0 else 'aar'

libs = [l.split('#')[0].strip() for l in open('tools/android-libs.txt')]
forced = {tuple(l[1:].split(':')[:2]): l[1:].split(':')[2] for l in libs if l.startswith('=')}
libs = [l.split(':') for l in libs if l and not l.startswith('=')]
os.makedirs('target/lock', exist_ok=True)
pins = {}   # (g,a,t) -> v
for it in range(30):
    # direct versions too must follow the alignment (dependencyManagement does not override them)
    body = ''.join(f'    {dep(x[0], x[1], pins.get((x[0], x[1], (x + ["jar"])[3] or "jar"), x[2]), (x + ["jar"])[3] or "jar", (x + ["", ""])[4] or None)}\n' for x in libs)
    mgmt = ''.join(f'      {dep(g, a, v, t)}\n' for (g, a, t), v in sorted(pins.items()))
    open('target/lock/pom.xml', 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>
  <dependencyManagement><dependencies>
{mgmt}  </dependencies></dependencyManagement>
  <dependencies>
{body}  </dependencies>
</project>
''')
    r = subprocess.run(['mvn', '-B', '-q', '-f', 'target/lock/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose',
                        '-DoutputFile=tree.txt'], capture_output=True, text=True)
    nodes = []
    if r.returncode:
        m = re.search(r'Could not resolve version conflict among \[(.*)\] -> \[Help', r.stdout + r.stderr)
        if not m: sys.exit(r.stdout[-4000:] + r.stderr[-2000:])
        for pth in m.group(1).split(', '):
            if ' -> ' in pth:
                g, a, t, v = pth.split(' -> ')[-1].replace('[', '').split(',')[0].split(':')[:4]
                nodes.append((g, a, t, v, 'compile', ''))
        tree = None
    else:
        tree = open('target/lock/tree.txt').read()
        for m in re.finditer(r'([\w.\-]+):([\w.\-]+):(jar|aar):([\w.\-]+):(\w+)( - [^)\n]*)?', tree):
            nodes.append(m.groups()[:5] + (m.group(6) or '',))
    seen = {}
    for g, a, t, v, scope, rest in nodes:
        if not GROUPS.match(g): continue
        vs = {v} | set(re.findall(r'(?:omitted for conflict with|version managed from) ([\w.\-]+)', rest))
        e = seen.setdefault((g, a), [set(), set()]); e[0] |= vs; e[1].add(t)
    for (g, a, t), v in pins.items():
        e = seen.setdefault((g, a), [set(), set()]); e[0].add(v); e[1].add(t)
    fam = {}
    for (g, a), (vs, ts) in seen.items():
        if family(g, a): fam.setdefault(family(g, a), set()).update(vs)
    new = {}
    for (g, a), (vs, ts) in seen.items():
        if family(g, a): vs = vs | {max(fam[family(g, a)], key=vkey)}
        if len(vs) > 1 or len(ts) > 1 or any((g, a, t) in pins for t in ts):
            for t in ts: new[(g, a, t)] = max(vs, key=vkey)
    for (g, a, t) in list(new):
        if (g, a) in forced: new[(g, a, t)] = forced[(g, a)]
    for (g, a), v in forced.items():
        new.setdefault((g, a, 'jar'), v)
    if tree is not None and new == pins:
        break
    pins = new
else:
    sys.exit('no fixpoint')

# flatten the final tree: every included node, typed by its POM's packaging
out, done = [], set()
for line in tree.splitlines()[1:]:
    if re.search(r'- \(', line): continue   # omitted duplicates/conflicts
    m = re.search(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):([\w.\-]+):(\w+)', line)
    g, a, t, v, scope = m.groups()
    if (g, a) in done: continue
    done.add((g, a))
    p = 'aar' if t == 'aar' else packaging(g, a, v)
    if p == 'pom' or a == 'kotlin-stdlib-common': continue
    out.append(f'    {dep(g, a, v, "aar" if p == "aar" else "jar", scope, True)}\n')
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- BEGIN locked[^\n]*\n).*?(    <!-- END locked -->)', lambda m: m.group(1) + ''.join(out) + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(out), 'dependencies locked')
