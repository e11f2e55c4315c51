// Stand-in for the game's queue of render commands (class_11659).
package net.minecraft;

public class class_11659 {
}
