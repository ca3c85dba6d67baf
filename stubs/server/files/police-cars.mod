Mod file police-cars, version 1.
A small file served by the content stand-in.
