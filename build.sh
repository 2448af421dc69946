#!/bin/sh
set -e
command -v aapt || { apt-get update && apt-get install -y aapt android-framework-res; }
rm -rf target; mkdir target; cp -r src/main/res target
awk 'BEGIN{print "<resources>"} /class [a-z]/{t=$5} / int /{n=$4; if(t=="style") gsub("_",".",n); sub(";","",$6)
  print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>"} END{print "</resources>"}' \
  src/main/java/ru/ixtania/mobile/mangalorec5631/R.java > target/res/values/public.xml
aapt package -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
mvn -B test
