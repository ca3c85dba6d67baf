Mod file metro-line, version 1.
A small file served by the content stand-in.
