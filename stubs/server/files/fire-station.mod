Mod file fire-station, version 1.
A small file served by the content stand-in.
