Mod file skyscrapers, version 1.
A small file served by the content stand-in.
