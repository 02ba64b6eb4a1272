#!/usr/bin/env bash
# Called by the build (pom.xml): puts the classes of each AAR on the class paths and has aapt
# write R for the app and for every library package, and the resource table Robolectric reads.
set -e
FRAMEWORK_RES=$1
T=target
rm -rf $T/aar-x
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=
PKGS=
unpack() {
  for a in $T/$1/*.aar; do
    d=$T/aar-x/$(basename $a .aar)
    mkdir -p $d
    unzip -q -o $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f $j ]; then unzip -q -o $j -d $T/$2 -x 'META-INF/*'; fi
    done
    if [ $1 = aar ]; then
      if [ -d $d/res ]; then RES="$RES -S $d/res"; fi
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
    fi
  done
}
unpack aar classes
unpack aar-test test-classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK_RES \
  -S src/main/res $RES --extra-packages ${PKGS#:} -J $T/generated-sources/r -F $T/resources.ap_
echo android_resource_apk=$T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
