#!/bin/sh
# Installs the Debian packages the build needs: aapt, the framework resources it links
# against, and the Open Sans fonts that src/main/assets copies.
set -e
apt-get update
apt-get install -y --no-install-recommends aapt android-framework-res fonts-open-sans
