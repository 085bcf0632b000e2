#!/bin/bash
# Builds the app and starts it from its launcher under Robolectric, with the replacement server on a
# free loopback port; steps come from standard input (see src/test/java/com/briladex/briladex/AppStart.java).
set -e
cd "$(dirname "$0")"
mvn -q -B -ntp test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 -Dsun.stdout.encoding=UTF-8 \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt):target/aar/monitor/classes.jar:target/aar/espresso-idling-resource/classes.jar" \
  org.junit.runner.JUnitCore com.briladex.briladex.AppStart
