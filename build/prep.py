#!/usr/bin/env python3
"""Build preparation, run by Maven in generate-sources (see pom.xml).

1. Sources: BUILD/src-main is filled with links to the files of src/main/java that are not on
   build/leave-out.txt, or the list the LEAVE_OUT variable names (with "true", only the files under its "stays out" heading are left out; with
   "java", those and every .kt file, so that javac's errors over the whole tree can be counted).
2. AARs (BUILD/aars.txt, written by dependency:list): their classes.jar and libs/*.jar are unpacked
   into BUILD/classes (test-scoped ones into BUILD/test-classes); their res are copied, with the
   rewrites that Debian's aapt (API 29) needs, into BUILD/aar-res.
3. aapt makes R.java for the app's packages and BUILD/resources.ap_; each AAR package gets a slim R
   with the app's ids, made from that AAR's R.txt.
4. BUILD/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
   A debug build (third argument "true", -Dbuzzee.debug=true) uses BUILD/AndroidManifest.xml, the
   manifest with android:debuggable="true" on its application, as a debug build's merged manifest is.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1])
WHOLE = len(sys.argv) > 2 and sys.argv[2] in ('true', 'java')
JAVA_ONLY = len(sys.argv) > 2 and sys.argv[2] == 'java'  # the whole tree's .java files alone
DEBUG = len(sys.argv) > 3 and sys.argv[3] == 'true'
JAVA = os.path.join(ROOT, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.cylalia.buzzee'
FRACTIONS = set()  # percent dimens rewritten as fractions


def read_leave_out():
    pending, permanent, section = set(), set(), None
    with open(os.environ.get('LEAVE_OUT') or os.path.join(ROOT, 'build/leave-out.txt')) as f:
        for line in f:
            line = line.strip()
            if line.startswith('# stays out'):
                section = permanent
            elif line.startswith('# not yet'):
                section = pending
            elif line and not line.startswith('#'):
                (section if section is not None else pending).add(line)
    return pending, permanent


def link_sources():
    pending, permanent = read_leave_out()
    out = os.path.join(BUILD, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(JAVA):
        for name in files:
            if not name.endswith(('.java', '.kt')):
                continue
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, JAVA)
            if rel in permanent or (rel in pending and not WHOLE) or (JAVA_ONLY and name.endswith('.kt')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    return out


def own_r_packages(src):
    """App packages whose R the sources name: imported, fully qualified, or used unqualified."""
    found = set()
    for dirpath, _, files in os.walk(src):
        for name in files:
            text = open(os.path.join(dirpath, name), encoding='utf-8', errors='replace').read()
            for pkg in re.findall(r'\b([a-z][\w]*(?:\.[a-z_][\w]*)+)\.R(?:\$\w+)?\b', text):
                found.add(pkg)
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            if m and re.search(r'(?<![\w.])R\.(id|layout|string|color|drawable|style|mipmap|dimen|anim|array|raw|styleable|attr|bool|integer|font|xml|menu|animator|plurals)\.', text) \
                    and not re.search(r'^\s*import\s+[\w.]+\.R\s*;?\s*$', text, re.M):
                found.add(m.group(1))
    return found


def aar_list():
    aars = []
    path = os.path.join(BUILD, 'aars.txt')
    if not os.path.exists(path):
        return aars
    for line in open(path):
        m = re.search(r'^\s*([^:\s]+):([^:\s]+):aar:(?:[^:]+:)?([^:\s]+):(\w+):(/\S+\.aar)', line)
        if m:
            aars.append((m.group(1) + '_' + m.group(2), m.group(4), m.group(5)))
    return aars


def fix_values(text):
    text = re.sub(r'<id\s+name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id\s+name=("[^"]*")\s*>\s*</id>', r'<item type="id" name=\1/>', text)

    def styleable(m):
        text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r'\1', m.group(0))
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")', r'<attr \1', text)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    for name in re.findall(r'<dimen\s+name="([^"]*)">\s*-?[\d.]+%\s*</dimen>', text):
        FRACTIONS.add(name)
    text = re.sub(r'<dimen\s+name=("[^"]*")>\s*(-?[\d.]+)%\s*</dimen>',
                  lambda m: '<item type="fraction" name=%s>%s%%</item>' % (m.group(1), m.group(2)), text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'<item\s+name="android:lStar"[^>]*>[^<]*</item>', '', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
    return text


def high_qualifier(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m and int(m.group(1)) >= 30


def copy_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        if high_qualifier(folder):
            continue
        for name in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, name), 'rb').read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    for mname, mval in re.findall(r'<macro\s+name="([^"]*)"\s*>([^<]*)</macro>', text):
                        macros[mname] = mval.strip()
                    text = re.sub(r'\s*<macro\s+name="[^"]*"\s*>[^<]*</macro>', '', text)
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                data = text.encode('utf-8')
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            open(os.path.join(dest, folder, name), 'wb').write(data)


def inline_macros(root, macros):
    """Puts each @macro/ value in place, and points @dimen/ references of rewritten fractions."""
    for dirpath, _, files in os.walk(root):
        for name in files:
            if name.endswith('.xml'):
                p = os.path.join(dirpath, name)
                text = open(p, encoding='utf-8').read()
                new = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                new = re.sub(r'@dimen/(\w+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in FRACTIONS else m.group(0), new)
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)


# Some AARs on Maven Central (SmartRefreshLayout's kernel) still name the old support library in their
# bytecode; Android's build would jetify them. The same renaming, done on the class files' constant pools:
SUPPORT_TO_ANDROIDX = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    # START: arouter-api starts activities and hands arguments to fragments through these
    (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
    (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
    (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename_in_class(data, pairs):
    """The class file with each (old, new) byte pair replaced inside its constant pool's strings."""
    count = int.from_bytes(data[8:10], 'big')
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in pairs:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + CP_SIZES[tag]])
            i += 1 + CP_SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


def jetify(path):
    data = open(path, 'rb').read()
    if b'android/support/' in data:
        open(path, 'wb').write(rename_in_class(data, SUPPORT_TO_ANDROIDX))


def unpack_aars():
    """Returns [(package, res dir or None, R.txt path or None)] nearest first."""
    out = []
    cache = os.path.join(BUILD, 'aars')
    res_root = os.path.join(BUILD, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    macros = {}
    for name, scope, path in aar_list():
        unpacked = os.path.join(cache, name)
        stamp = os.path.join(unpacked, '.stamp')
        if not os.path.exists(stamp) or open(stamp).read() != path:
            shutil.rmtree(unpacked, ignore_errors=True)
            zipfile.ZipFile(path).extractall(unpacked)
            open(stamp, 'w').write(path)
        classes = os.path.join(BUILD, 'test-classes' if scope == 'test' else 'classes')
        jars = [os.path.join(unpacked, 'classes.jar')]
        libs = os.path.join(unpacked, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                marker = os.path.join(classes, '.aar-' + name + '-' + os.path.basename(jar) + '-jetified')
                if not os.path.exists(marker):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
                        for n in z.namelist():
                            if n.endswith('.class'):
                                jetify(os.path.join(classes, n))
                    open(marker, 'w').close()
                with zipfile.ZipFile(jar) as z:  # Kotlin finds an AAR's top-level functions (core-ktx) through these
                    z.extractall(classes, [n for n in z.namelist() if n.endswith('.kotlin_module') and not os.path.exists(os.path.join(classes, n))])
        manifest = open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = None
        if os.path.isdir(os.path.join(unpacked, 'res')) and os.listdir(os.path.join(unpacked, 'res')):
            res = os.path.join(res_root, name)
            copy_res(os.path.join(unpacked, 'res'), res, macros)
        rtxt = os.path.join(unpacked, 'R.txt')
        out.append((package, res, rtxt if os.path.exists(rtxt) else None))
    inline_macros(res_root, macros)
    return out


def app_res():
    """src/main/res, with public.xml kept to the names that some resource defines."""
    dest = os.path.join(BUILD, 'app-res')
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), dest)
    return dest


def defined_names(res_dirs):
    """(type, name) of each resource defined in these res folders: files, and values items."""
    names = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for name in os.listdir(os.path.join(res, folder)):
                if kind != 'values':
                    names.add((kind, name.split('.')[0]))
                    continue
                text = open(os.path.join(res, folder, name), encoding='utf-8').read()
                for tag, typ, name2 in re.findall(r'<(\w+)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', text):
                    if tag != 'public':
                        names.add((typ or tag, name2))
    return names


def filter_public(app, res_dirs):
    pub = os.path.join(app, 'values', 'public.xml')
    if not os.path.exists(pub):
        return
    names = defined_names([app] + res_dirs)
    text = open(pub, encoding='utf-8').read()
    text = re.sub(r'\s*<public\s+type="(\w+)"\s+name="([^"]+)"[^>]*/>',
                  lambda m: m.group(0) if (m.group(1), m.group(2)) in names else '', text)
    open(pub, 'w', encoding='utf-8').write(text)


def parse_rtxt(path):
    entries = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return entries


def slim_r(package, symbols, app_r, out):
    by_type = {}
    for (typ, name) in symbols:
        if (typ, name) in app_r:
            by_type.setdefault(typ, []).append((name, app_r[(typ, name)]))
    if not by_type:
        return
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name, (jtype, value) in sorted(by_type[typ]):
            if jtype == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, package.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def arouter_compiler():
    """START: arouter-compiler 1.5.2 looks up android.support.v4.app.Fragment by name (to find fragment
    routes); Android's jetifier renames it in the processor too. BUILD/arouter-compiler-androidx.jar is
    the renamed copy of BUILD/arouter-compiler-1.5.2.jar (copied by dependency:copy) that kapt runs."""
    old, new = b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'
    with zipfile.ZipFile(os.path.join(BUILD, 'arouter-compiler-1.5.2.jar')) as zin, \
            zipfile.ZipFile(os.path.join(BUILD, 'arouter-compiler-androidx.jar'), 'w') as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith('.class') and old in data:
                data = rename_in_class(data, [(old, new)])
            zout.writestr(item, data)


def manifest():
    """The app's manifest; in a debug build a copy marked android:debuggable="true"."""
    path = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    if not DEBUG:
        return path
    text = open(path, encoding='utf-8').read()
    debug = os.path.join(BUILD, 'AndroidManifest.xml')
    with open(debug, 'w', encoding='utf-8') as f:
        f.write(text.replace('<application', '<application android:debuggable="true"', 1))
    return debug


def main():
    os.makedirs(BUILD, exist_ok=True)
    app_manifest = manifest()
    src = link_sources()
    aars = unpack_aars()
    arouter_compiler()
    app = app_res()
    res_dirs = [r for _, r, _ in aars if r]
    filter_public(app, res_dirs)
    gen = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(BUILD, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    aar_packages = {p for p, _, _ in aars}
    extra = sorted(p for p in own_r_packages(src) if p != APP_PACKAGE and p not in aar_packages)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', app_manifest, '-I', FRAMEWORK, '-S', app]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    cmd += ['-J', gen, '--output-text-symbols', symbols_dir, '-F', os.path.join(BUILD, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    app_r = parse_rtxt(os.path.join(symbols_dir, 'R.txt'))
    symbols = {}
    for package, _, rtxt in aars:
        if rtxt and package not in extra and package != APP_PACKAGE:
            symbols.setdefault(package, set()).update(parse_rtxt(rtxt).keys())
    for package, syms in symbols.items():
        slim_r(package, syms, app_r, gen)
    config = os.path.join(BUILD, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % app_manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(BUILD, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
