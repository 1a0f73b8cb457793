// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A player's hunger. */
public class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5f;
    public float field_7752;

    public int method_7586() { return foodLevel; }
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }
    public float method_7589() { return saturation; }
    public void method_7581(float saturation) { this.saturation = saturation; }
    public void method_35218(float exhaustion) { field_7752 = exhaustion; }
}
