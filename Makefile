LIBS = play-services-ads-lite:19.0.1 play-services-basement:17.0.0
R = src/main/java/com/Torvovio/LogicBooster/R.java
strip = perl -0pe 's{/\*.*?\*/}{}gs; s/\s//g'

all:
	rm -rf target && mkdir -p target/classes
	for a in $(LIBS); do mvn -q dependency:copy -Dartifact=com.google.android.gms:$$a:aar -DoutputDirectory=target/aar || exit 1; done
	for f in target/aar/*.aar; do unzip -q -o $$f 'res/*' -d $$f.d && aapt2 compile --dir $$f.d/res -o $$f.zip || exit 1; done
	aapt2 compile --dir src/main/res -o target/app.zip
	aapt2 link target/aar/*.zip target/app.zip -I /usr/share/android-framework-res/framework-res.apk \
	    --manifest src/main/AndroidManifest.xml --java target/aapt -o target/LogicBooster.apk
	javac -d target/classes $(R)

test: all
	$(strip) target/aapt/com/Torvovio/LogicBooster/R.java > target/R.gen
	$(strip) $(R) > target/R.src
	cmp target/R.gen target/R.src && echo "1 passed, 0 failed"
