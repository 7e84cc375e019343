#!/usr/bin/env bash
# Runs Maven with its arguments (bash android/build.sh test), on Java 25 as Robolectric's SDK 35
# needs, once it has made what Maven can't: the AndroidX and material AARs' classes as one jar
# (build/android/libs.jar, a system dependency of pom.xml), and with Debian's aapt the R classes of
# the app and of each library (build/android/r) and the resource package that Robolectric loads
# (build/android/app.ap_). Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")/.."
out=$PWD/build/android
libs="androidx.activity:activity:1.2.4 androidx.annotation:annotation:1.2.0:jar
 androidx.annotation:annotation-experimental:1.0.0 androidx.appcompat:appcompat:1.3.1
 androidx.appcompat:appcompat-resources:1.3.1 androidx.arch.core:core-common:2.1.0:jar
 androidx.arch.core:core-runtime:2.1.0 androidx.cardview:cardview:1.0.0
 androidx.collection:collection:1.1.0:jar androidx.constraintlayout:constraintlayout:2.0.1
 androidx.constraintlayout:constraintlayout-solver:2.0.1:jar androidx.coordinatorlayout:coordinatorlayout:1.1.0
 androidx.core:core:1.5.0 androidx.cursoradapter:cursoradapter:1.0.0 androidx.customview:customview:1.0.0
 androidx.documentfile:documentfile:1.0.0 androidx.drawerlayout:drawerlayout:1.0.0
 androidx.dynamicanimation:dynamicanimation:1.0.0 androidx.fragment:fragment:1.3.6
 androidx.interpolator:interpolator:1.0.0 androidx.legacy:legacy-support-core-utils:1.0.0
 androidx.lifecycle:lifecycle-common:2.3.1:jar androidx.lifecycle:lifecycle-livedata:2.0.0
 androidx.lifecycle:lifecycle-livedata-core:2.3.1 androidx.lifecycle:lifecycle-runtime:2.3.1
 androidx.lifecycle:lifecycle-viewmodel:2.3.1 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1
 androidx.loader:loader:1.0.0 androidx.localbroadcastmanager:localbroadcastmanager:1.0.0
 androidx.print:print:1.0.0 androidx.recyclerview:recyclerview:1.1.0 androidx.savedstate:savedstate:1.1.0
 androidx.tracing:tracing:1.0.0 androidx.transition:transition:1.2.0 androidx.vectordrawable:vectordrawable:1.1.0
 androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.versionedparcelable:versionedparcelable:1.1.1
 androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0
 com.google.android.material:material:1.4.0 androidx.test:monitor:1.8.0"

if [ ! -f "$out/libs.jar" ]; then
  rm -rf "$out" && mkdir -p "$out/classes"
  # Their POMs name no <type>aar</type>, so each is listed here, without what it brings.
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    for lib in $libs; do
      IFS=: read -r group artifact version type <<<"$lib"
      echo "<dependency><groupId>$group</groupId><artifactId>$artifact</artifactId><version>$version</version><type>${type:-aar}</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done
    echo '</dependencies></project>'; } > "$out/pom.xml"
  mvn -q -B -f "$out/pom.xml" dependency:copy-dependencies -DoutputDirectory="$out/lib"
  for file in "$out"/lib/*; do
    name=$(basename "${file%.*}")
    if [[ $file == *.jar ]]; then unzip -qo "$file" -d "$out/classes"; continue; fi
    mkdir -p "$out/aar/$name" && unzip -qo "$file" -d "$out/aar/$name"
    [ -f "$out/aar/$name/classes.jar" ] && unzip -qo "$out/aar/$name/classes.jar" -d "$out/classes"
    # aapt1 reads neither <id name=".."/> nor a format on an android: attribute.
    [ -f "$out/aar/$name/res/values/values.xml" ] && sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$out/aar/$name/res/values/values.xml"
  done
  (cd "$out/classes" && rm -rf META-INF && jar cf "$out/libs.jar" .)
fi

# aapt1 wants every id declared before @id/x is used.
rm -rf "$out/ids" "$out/r" && mkdir -p "$out/ids/values" "$out/r"
resdirs=(src/main/res) packages=()
for dir in "$out"/aar/*; do
  [ -d "$dir/res" ] || continue
  resdirs+=("$dir/res")
  packages+=("$(grep -oP 'package="\K[^"]+' "$dir/AndroidManifest.xml")")
done
{ echo '<resources>'
  grep -rhoP '@\+?id/\K[A-Za-z0-9_]+' "${resdirs[@]}" | sort -u | sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'; } > "$out/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  $(printf -- '-S %s ' "${resdirs[@]}" "$out/ids") -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/app.ap_" -J "$out/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"

export JAVA_HOME
JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)
exec mvn -B "$@"
