#!/usr/bin/env bash
# Called by pom.xml (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR to target/aar-files/. Argument: the app's R package.
#  a) unpacks each AAR into target/aar/<name>/ and its classes.jar (and libs/*.jar) into
#     target/classes, which kotlinc, javac and surefire all have on their class path;
#  b) runs aapt over src/main/res + every AAR's res: R.java for the app and for each AAR
#     package (--extra-packages) into target/generated-sources/aapt, resource APK target/app.ap_;
#  c) writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
#  Before that, it copies src/main/java less the files listed in build-excluded.txt (files of the
#  first commit that don't compile yet) to target/build-src, the build's source folder.
set -euo pipefail
pkg=$1
cd "$(dirname "$0")"
base=$PWD
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: needs Debian packages aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

# 0) the build's sources: src/main/java less build-excluded.txt (one path a line, relative to src/main/java; # comments)
rm -rf target/build-src && mkdir -p target/build-src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build-excluded.txt | sort -u > target/excluded.txt
(cd src/main/java && find . -type f | sed 's#^\./##' | sort) | comm -23 - target/excluded.txt > target/included.txt
tar -C src/main/java -cf - -T target/included.txt | tar -C target/build-src -xf -
echo "android-res.sh: $(wc -l < target/included.txt) source files in the build, $(wc -l < target/excluded.txt) left out"

# a) AAR classes
rm -rf target/aar target/classes && mkdir -p target/aar target/classes  # no class of an earlier build stays
for f in target/aar-files/*.aar; do
  unzip -qo "$f" -d "target/aar/$(basename "$f" .aar)"
done
for j in target/aar/*/classes.jar target/aar/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
done

# AAR resources are written for aapt2 and a newer framework; aapt (v1) rejects some spellings:
#  <id name="x"/>  -> <item type="id" name="x"/>
#  <attr format="dimension" name="android:x"/> (re-declares a framework attr) -> <attr name="android:x"/>
vals=$(find target/aar -path '*/res/values*' -name '*.xml')
[ -n "$vals" ] && sed -i -E \
  -e 's#<id( |>)#<item type="id"\1#g' -e 's#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' $vals
#  <macro name="m">v</macro> (aapt2 only, in material): each @macro/m reference is replaced by its value
perl -0 -e '
  my %m; my @f = @ARGV; local @ARGV = @f;
  while (<>) { $m{$1} = $2 while /<macro name="([^"]+)">([^<]*)<\/macro>/g }
  for my $f (@f) { open my $h, "<", $f; local $/; my $t = <$h>; close $h;
    my $n = $t; $n =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; $n =~ s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g;
    if ($n ne $t) { open $h, ">", $f; print $h $n; close $h } }
' $(grep -rl -e '<macro ' -e '@macro/' target/aar/*/res || true)
#  framework attrs newer than Debian's framework-res (API 29), e.g. android:lStar in androidx.core:
#  in a styleable it becomes an app attr android_X (same R field name: Styleable_android_X, so
#  library code still links; the value is then read from app:X, as on old devices);
#  a style item that sets it is dropped.
aapt dump resources "$fw" 2>/dev/null | sed -n 's#.* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > target/framework-attrs.txt
for a in $( (grep -ohE 'name="android:[A-Za-z0-9_]+"' $vals || true) | sed 's/name="android://; s/"//' | sort -u | comm -23 - target/framework-attrs.txt); do
  echo "android-res.sh: framework attr android:$a not in $fw, mapped to android_$a"
  sed -i -E -e "s#<attr name=\"android:$a\" */>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g" \
    -e "/<item name=\"android:$a\"/d" $vals
done

#  resource folders for API 30 and up name framework resources that framework-res (API 29) lacks: dropped
find target/aar -path '*/res/*' -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -prune -exec rm -rf {} +
#  aapt (v1) wants an id declared before "@id/x" names it (aapt2 does not): declare every such id once
mkdir -p target/aar-ids/res/values
{ echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' target/aar/*/res | sed 's#@id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > target/aar-ids/res/values/ids.xml

# b) resources: app first (it wins), then the AARs as overlays
res=(-S src/main/res -S target/aar-ids/res)
pkgs=()
for d in target/aar/*/; do
  # the old support library (ucrop's) shares its resource names with androidx appcompat, whose
  # resources stand for both; its R package is still generated from them
  case "$d" in target/aar/com.android.support.*) ;; *) [ -d "${d}res" ] && res+=(-S "${d}res") ;; esac
  if [ -d "${d}res" ] || [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf target/generated-sources/aapt && mkdir -p target/generated-sources/aapt
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --custom-package "$pkg" \
  -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J target/generated-sources/aapt -F target/app.ap_

#  aapt writes the whole merged R into every package; the libraries' R classes become empty subclasses
#  of the app's (bytecode and sources find a static field in a superclass too), which keeps the
#  sources to compile small
main=target/generated-sources/aapt/${pkg//.//}/R.java
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$main"
types=$(sed -n -E 's/^    public static class ([a-z_]+) \{/\1/p' "$main")
for f in $(find target/generated-sources/aapt -name R.java); do
  [ "$f" = "$main" ] && continue
  p=$(sed -n -E 's/^package ([^;]+);/\1/p' "$f" | head -n1)
  { echo "/* aapt's R of package $p, as subclasses of the app's R (android-res.sh) */"
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $pkg.R.$t { }"; done
    echo "}"; } > "$f"
done

# c) where Robolectric (binary resources mode) finds the manifest, resources and assets
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/app.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS
