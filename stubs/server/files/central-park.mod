Mod file central-park, version 1.
A small file served by the content stand-in.
