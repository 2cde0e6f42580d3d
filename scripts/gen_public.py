#!/usr/bin/env python3
"""Resource id pins for aapt v1 (res/values/public.xml) so that the shipped R.java files keep their ids.

1. python3 gen_public.py [PROJECT_ROOT] [--print-missing]
   writes PROJECT_ROOT/src/main/res/values/public.xml; rerun it after res/ changes (new layouts...):
   - one <public type name id/> for every field of a shipped R.java (src/main/java/**/R.java) whose
     resource src/main/res defines (aapt v1 rejects a public symbol that nothing defines);
   - decimal ids written in the code that no shipped R names get the resource named in LITERALS;
   - fields that code uses and a shipped R lacks, whose resource exists, get a free id of their type
     (section "added"), kept across runs (read back from the previous public.xml), so that the field
     can be added to that R.java with that value; --print-missing lists them as Java.
   Checks that the shipped R files agree (one field -> one id, one id -> one field, one type -> one
   type id) and prints any conflict.
2. python3 gen_public.py --types OUT.xml APP_RES [AAR_RES ...]      (at build time, before aapt)
   aapt v1 aborts with "First type is not attr!" unless the first type slot (0x01) is attr or empty.
   The shipped ids have attr at 0x03 and anim at 0x01, so anim is not pinned by step 1 (its ids move;
   no code uses com.quadetor.base.R.anim) and every type of the linked table needs a pin, AAR-only
   types included. This writes one pin for each type that APP_RES/values/public.xml leaves unpinned,
   at the type id the original build used where known. OUT.xml may sit in any -S dir.
"""
import collections, os, re, sys

# decimal ids in the code that no shipped R names: (type, name) -> id
LITERALS = {
    ('string', 'common_error_msg'): 2131820763,               # BookTokMainActivity logoutFailed toast
    ('string', 'setting_item_privacy_policy'): 2131821424,    # SettingData privacy item
    ('string', 'setting_item_terms_of_service'): 2131821425,  # SettingData terms item
    ('mipmap', 'app_logo'): 2131623936,                       # FullScreenHelper setSmallIcon
}
# type ids of the original build (aapt2 order) for types no shipped R names; anim leaves 0x01
TYPE_IDS = {'anim': 0x0c, 'animator': 0x02, 'bool': 0x04, 'interpolator': 0x0a, 'menu': 0x0d,
            'plurals': 0x0f, 'raw': 0x10, 'transition': 0x13}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'fraction': 'fraction', 'drawable': 'drawable', 'attr': 'attr'}
HEAD = ['<?xml version="1.0" encoding="utf-8"?>']


def shipped_r(java):
    """{pkg: {type: {field: int or [int]}}} of every R.java under java/."""
    out = {}
    for dp, _, fn in os.walk(java):
        if 'R.java' not in fn:
            continue
        s = open(os.path.join(dp, 'R.java'), encoding='utf-8').read()
        s = re.sub(r'/\*.*?\*/|//[^\n]*', '', s, flags=re.S)
        pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M).group(1)
        r, cur = {}, None
        for m in re.finditer(r'class\s+(\w+)\s*\{|int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}|int\s+(\w+)\s*=\s*(\w+)\s*;', s):
            if m.group(1):
                cur = r.setdefault(m.group(1), {}) if m.group(1) != 'R' else None
            elif cur is None:
                continue
            elif m.group(2):
                cur[m.group(2)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(3))]
            else:
                cur[m.group(4)] = int(m.group(5), 0)
        out[pkg] = r
    return out


def defined_resources(res):
    """(type, name) pairs that a res dir defines (names as aapt spells them, e.g. Base.Theme.X)."""
    found = set()
    for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        path = os.path.join(res, d)
        if not os.path.isdir(path):
            continue
        rtype = d.split('-')[0]
        for f in sorted(os.listdir(path)):
            p = os.path.join(path, f)
            if rtype != 'values':
                found.add((rtype, f.split('.')[0]))
                if f.endswith('.xml'):   # aapt v1 cannot make a @+id of a layout public: kept apart
                    s = open(p, encoding='utf-8', errors='replace').read()
                    found.update(('@+id', n) for n in re.findall(r'"@\+id/([\w.]+)"', s))
                continue
            if f == 'public.xml' or not f.endswith('.xml'):
                continue
            s = re.sub(r'<!--.*?-->', '', open(p, encoding='utf-8', errors='replace').read(), flags=re.S)
            styleables = [m.span() for m in re.finditer(r'<declare-styleable\b.*?</declare-styleable>', s, re.S)]
            for m in re.finditer(r'<([\w-]+)\b([^>]*?)(/?)>', s):
                tag, attrs = m.group(1), m.group(2)
                n = re.search(r'\bname="([^"]+)"', attrs)
                if not n:
                    continue
                name = n.group(1)
                if tag == 'item':
                    t = re.search(r'\btype="(\w+)"', attrs)
                    if t:
                        found.add((t.group(1), name))
                elif tag == 'attr':
                    if name.startswith('android:'):
                        continue
                    inside = any(a <= m.start() < b for a, b in styleables)
                    # in a styleable only a format (or enum/flag children) defines it
                    if not inside or 'format=' in attrs or not m.group(3):
                        found.add(('attr', name))
                elif tag in VALUE_TAGS:
                    found.add((VALUE_TAGS[tag], name))
    return found


def read_pins(path):
    pins = {}
    if os.path.isfile(path):
        for t, n, v in re.findall(r'<public\s+type="(\w+)"\s+name="([^"]+)"\s+id="(0x[0-9a-fA-F]+)"', open(path).read()):
            pins[(t, n)] = int(v, 16)
    return pins


def scan_code_uses(java):
    """{pkg: {(type, field)}}: R.type.field uses in the code, by the R class they resolve to."""
    uses = collections.defaultdict(set)
    T = r'(anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|plurals|raw|string|style|styleable|xml)'
    for dp, _, fn in os.walk(java):
        for f in fn:
            if not f.endswith(('.kt', '.java')) or f == 'R.java':
                continue
            s = re.sub(r'//[^\n]*|/\*.*?\*/', ' ', open(os.path.join(dp, f), encoding='utf-8', errors='replace').read(), flags=re.S)
            pm = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            alias, types, members = {'R': pm.group(1) if pm else ''}, {}, {}
            for m in re.finditer(r'^\s*import\s+([\w.]+)\.R(?:\$(\w+))?(?:\.(\w+))?(?:\.(\w+))?(?:\s+as\s+(\w+))?\s*;?\s*$', s, re.M):
                rp, dollar, t, n, a = m.groups()
                if dollar:
                    types['R$' + dollar] = (rp, dollar)
                elif t and n:
                    members[a or n] = (rp, t, n)
                elif t:
                    types[a or t] = (rp, t)
                else:
                    alias[a or 'R'] = rp
            body = re.sub(r'^\s*(import|package)\s+[^\n]*', '', s, flags=re.M)
            for m in re.finditer(r'\b((?:[a-z]\w*\.)+)R\.' + T + r'\.(\w+)', body):
                uses[m.group(1)[:-1]].add((m.group(2), m.group(3)))
            for m in re.finditer(r'(?<![\w.])(\w+)\.' + T + r'\.(\w+)', body):
                if m.group(1) in alias:
                    uses[alias[m.group(1)]].add((m.group(2), m.group(3)))
            for k, (rp, t) in types.items():
                for m in re.finditer(r'(?<![\w.$])' + re.escape(k) + r'\.(\w+)', body):
                    uses[rp].add((t, m.group(1)))
            for k, (rp, t, n) in members.items():
                if re.search(r'(?<![\w.])' + re.escape(k) + r'\b', body):
                    uses[rp].add((t, n))
    return uses


def write(path, pins, added=None, note='', declare=()):
    lines = HEAD + ['<!-- Generated by gen_public.py%s; do not edit by hand. -->' % note, '<resources>']
    if declare:
        lines.append('    <!-- ids that only layouts make (@+id): declared here so that they can be public -->')
        lines += ['    <item type="id" name="%s" />' % n for n in declare]
    lines += ['    <public type="%s" name="%s" id="0x%08x" />' % (t, n, v) for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1])]
    if added:
        lines.append('    <!-- added: fields that code uses and a shipped R.java lacks -->')
        lines += ['    <public type="%s" name="%s" id="0x%08x" />' % (t, n, v) for (t, n), v in sorted(added.items(), key=lambda kv: kv[1])]
    lines.append('</resources>')
    os.makedirs(os.path.dirname(path) or '.', exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def app_pins(root):
    java, res = os.path.join(root, 'src/main/java'), os.path.join(root, 'src/main/res')
    out = os.path.join(res, 'values', 'public.xml')
    R, defined = shipped_r(java), defined_resources(res)
    # ids that only a layout makes (@+id) are declared in public.xml too, so that they can be pinned
    layout_ids = {n for t, n in defined if t == '@+id'} - {n for t, n in defined if t == 'id'}
    defined = {(t, n) for t, n in defined if t != '@+id'} | {('id', n) for n in layout_ids}
    spelled = collections.defaultdict(set)           # R field spelling -> resource names
    for t, n in defined:
        spelled[(t, n.replace('.', '_'))].add(n)
    problems, field_ids, owner = [], {}, {}
    for pkg, r in sorted(R.items()):
        for t, fields in sorted(r.items()):
            if t == 'styleable':
                continue
            for f, v in sorted(fields.items()):
                if field_ids.get((t, f), v) != v:
                    problems.append('conflict: %s.%s is 0x%08x in %s.R, 0x%08x in %s.R' % (t, f, v, pkg, field_ids[(t, f)], owner[field_ids[(t, f)]][2]))
                if v in owner and owner[v][:2] != (t, f):
                    problems.append('conflict: 0x%08x is %s.%s in %s.R and %s.%s in %s.R' % ((v,) + owner[v] + (t, f, pkg)))
                field_ids.setdefault((t, f), v)
                owner.setdefault(v, (t, f, pkg))
    # attrs that a shipped styleable array names without an R.attr field (X_name = i, X[i] = attr id)
    for pkg, r in sorted(R.items()):
        st = r.get('styleable', {})
        for x, arr in st.items():
            if not isinstance(arr, list):
                continue
            for f, i in st.items():
                if isinstance(i, int) and f.startswith(x + '_') and i < len(arr) and arr[i] >> 24 == 0x7f:
                    a = f[len(x) + 1:]
                    if ('attr', a) not in field_ids and arr[i] not in owner:
                        field_ids[('attr', a)] = arr[i]
                        owner[arr[i]] = ('attr', a, pkg)
    type_ids = collections.defaultdict(set)
    for (t, f), v in field_ids.items():
        type_ids[t].add(v >> 16 & 0xff)
    for t, ids in sorted(type_ids.items()):
        if len(ids) > 1:
            problems.append('conflict: type %s has type ids %s' % (t, sorted(ids)))
    type_id = {t: min(ids) for t, ids in type_ids.items()}
    moved = sorted(t for t, i in type_id.items() if i == 0x01 and t != 'attr')
    pins = {}
    for (t, f), v in sorted(field_ids.items()):
        if t in moved:
            continue
        for n in sorted(spelled.get((t, f), ())):
            pins[(t, n)] = v
    for (t, n), v in LITERALS.items():
        if (t, n) not in defined:
            continue
        if v in owner and owner[v][:2] != (t, n.replace('.', '_')):
            problems.append('literal 0x%08x for %s/%s is already %s.%s' % (v, t, n, owner[v][0], owner[v][1]))
        else:
            pins[(t, n)] = v
    old, uses = read_pins(out), scan_code_uses(java)
    used_ids = set(field_ids.values()) | set(pins.values())
    added, wanted, missing = {}, [], collections.defaultdict(list)
    for pkg in sorted(R):
        for t, f in sorted(uses.get(pkg, ())):
            if f in R[pkg].get(t, {}):
                continue
            if t == 'styleable':                    # X_attr whose X the shipped R has: the attr is new
                arrays = [a for a in R[pkg].get('styleable', {}) if isinstance(R[pkg]['styleable'][a], list) and f.startswith(a + '_')]
                if not arrays:
                    continue
                missing[pkg].append((t, f))
                attr = f[len(max(arrays, key=len)) + 1:]
                if not attr.startswith('android_'):
                    wanted.append(('attr', attr))
                continue
            missing[pkg].append((t, f))
            wanted += [(t, n) for n in sorted(spelled.get((t, f), ()))]
    for key in wanted:                              # earlier choices first, so ids stay put
        if key not in pins and key not in added and key in old and old[key] not in used_ids and key[0] in type_id:
            added[key] = old[key]
            used_ids.add(old[key])
    for key in wanted:
        t = key[0]
        if key in pins or key in added or key not in defined or t not in type_id or t in moved:
            continue
        v = max(i for i in used_ids if i >> 16 & 0xff == type_id[t]) + 1
        added[key] = v
        used_ids.add(v)
    declare = sorted(n for t, n in list(pins) + list(added) if t == 'id' and n in layout_ids)
    write(out, pins, added, ' from the shipped R.java files', declare)
    print('gen_public: %d pins (shipped R + literal ids), %d added -> %s' % (len(pins), len(added), out))
    if moved:
        print('gen_public: not pinned (type id 0x01 must be attr or empty for aapt v1): %s' % ', '.join(moved))
    pinned_types = {t for t, _ in list(pins) + list(added)}
    for t in sorted(set(type_id) - pinned_types - set(moved) - {'styleable'}):
        print('gen_public: nothing to pin yet in type %s (0x%02x); --types pins it at build time' % (t, type_id[t]))
    for p in problems:
        print('gen_public: ' + p)
    if '--print-missing' in sys.argv:
        for pkg in sorted(missing):
            print('// %s.R lacks:' % pkg)
            for t, f in missing[pkg]:
                if t == 'styleable':
                    a = [n for (t2, n) in added if t2 == 'attr' and f.endswith('_' + n)]
                    print('//   styleable %s: attr %s = %s' % (f, a[0] if a else '?', '0x%08x' % added[('attr', a[0])] if a else 'not defined'))
                    continue
                names = sorted(spelled.get((t, f), ()))
                v = (added.get((t, names[0])) or pins.get((t, names[0]))) if names else None
                print('    %s.%s = %s;' % (t, f, '0x%08x' % v if v else 'not defined in res/'))


def type_pins(out, res_dirs):
    app_public = {}
    values = os.path.join(res_dirs[0], 'values')
    for f in sorted(os.listdir(values)) if os.path.isdir(values) else []:
        if f.startswith('public') and f.endswith('.xml') and os.path.abspath(os.path.join(values, f)) != os.path.abspath(out):
            app_public.update(read_pins(os.path.join(values, f)))
    types = collections.defaultdict(set)
    for d in res_dirs:
        for t, n in defined_resources(d):
            if t != '@+id':
                types[t].add(n)
    taken = {v >> 16 & 0xff: t for (t, n), v in app_public.items()}
    pinned = set(taken.values())
    # the shipped type ids of types with nothing pinned yet (e.g. layout before any layout exists)
    root = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(res_dirs[0]))))
    shipped, shipped_fields = {}, collections.defaultdict(dict)
    for r in shipped_r(os.path.join(root, 'src/main/java')).values():
        for t, fields in r.items():
            for f, v in fields.items():
                if isinstance(v, int) and t != 'styleable':
                    shipped.setdefault(t, set()).add(v)
                    shipped_fields[t][f] = v
    pins = {}
    # shipped R fields whose resource only an AAR defines (e.g. material attrs in a shipped styleable)
    used = set(app_public.values())
    for t, ids in sorted(shipped_fields.items()):
        for f, v in sorted(ids.items()):
            tid = v >> 16 & 0xff
            if tid == 0x01 or v in used or taken.get(tid, t) != t:
                continue
            names = sorted(n for n in types.get(t, ()) if n.replace('.', '_') == f)
            if names and (t, names[0]) not in app_public:
                pins[(t, names[0])] = v
                used.add(v)
                taken[tid] = t
    pinned = set(taken.values())
    for t in sorted(set(types) - pinned - {'styleable', 'attr'}):
        tid = TYPE_IDS.get(t)
        if t in shipped and t not in TYPE_IDS:
            tid = min(v >> 16 & 0xff for v in shipped[t])
        if tid is None or tid in taken or tid == 0x01:
            tid = next(i for i in range(0x15, 0x100) if i not in taken)
        entry = max([v & 0xffff for v in shipped.get(t, ()) if v >> 16 & 0xff == tid] + [-1]) + 1
        pins[(t, sorted(types[t])[0])] = 0x7f000000 | tid << 16 | entry
        taken[tid] = t
    write(out, pins, note=' (types mode): one pin for each type that the app public.xml leaves unpinned')
    print('gen_public: %d pins -> %s (types pinned here: %s)' % (len(pins), out, ', '.join(sorted('%s 0x%02x' % (t, v >> 16 & 0xff) for (t, n), v in pins.items() if (v & 0xffff) in (0,) or t not in {pt for pt, _ in app_public}))))


if __name__ == '__main__':
    args = [a for a in sys.argv[1:] if not a.startswith('--')]
    if '--types' in sys.argv:
        type_pins(args[0], args[1:])
    else:
        app_pins(args[0] if args else os.getcwd())
