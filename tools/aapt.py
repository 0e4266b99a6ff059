"""Links the app's res with every AAR's res through Debian's aapt (called by the pom at generate-sources).

Unzips target/aar/*.aar, puts their classes into target/classes, rewrites the library res that aapt 10
(API 29, aapt1 syntax) cannot read, writes R.java for the app and each library package, the resource APK,
and the test_config.properties that points Robolectric at them.
"""
import glob, os, re, shutil, subprocess, zipfile

T = os.path.abspath("target")
APP = "com.welleRio.setupboxRemote"
packages, res_dirs, macros = [], [], {}

for aar in sorted(glob.glob(T + "/aar/*.aar")):
	out = aar[:-4]
	shutil.rmtree(out, ignore_errors=True)
	zipfile.ZipFile(aar).extractall(out)
	for jar in glob.glob(out + "/classes.jar") + glob.glob(out + "/libs/*.jar"):
		zipfile.ZipFile(jar).extractall(T + "/classes")
	if os.path.exists(out + "/R.txt") and os.path.getsize(out + "/R.txt"):
		packages.append(re.search(r'package="([^"]+)"', open(out + "/AndroidManifest.xml").read()).group(1))
	if os.path.isdir(out + "/res"):
		res_dirs.append(out + "/res")
		for d in glob.glob(out + "/res/*-v*"):
			if any(int(v) >= 31 for v in re.findall(r"-v(\d+)", d)):
				shutil.rmtree(d)
		for f in glob.glob(out + "/res/values*/*.xml"):
			for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
				macros[name] = value

for d in res_dirs:
	for f in glob.glob(d + "/*/*.xml"):
		s = open(f).read()
		s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
		s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
		s = re.sub(r'\s*android:lStar="[^"]*"', "", s)
		s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
		s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
		s = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', "", m.group(0)), s)
		s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
		if "/layout" in f:
			s = s.replace('"@id/', '"@+id/')
		open(f, "w").write(s)

os.makedirs(T + "/generated-sources/r", exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
	"-I", "/usr/share/android-framework-res/framework-res.apk", "-J", T + "/generated-sources/r",
	"-F", T + "/app.apk", "--extra-packages", ":".join(packages), "-S", "src/main/res"]
for d in res_dirs:
	cmd += ["-S", d]
subprocess.run(cmd, check=True)

os.makedirs(T + "/test-classes/com/android/tools", exist_ok=True)
with open(T + "/test-classes/com/android/tools/test_config.properties", "w") as f:
	f.write("android_resource_apk=%s/app.apk\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
		% (T, os.path.abspath("src/main/AndroidManifest.xml"), APP))
