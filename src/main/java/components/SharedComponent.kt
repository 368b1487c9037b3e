package components

/** What ComponentFactory2 builds for kind 1; no caller reads a member of it. */
class SharedComponent
