/*
 * Builds a 128x128-textured mesh of armor pieces hung on six root parts, plus a model that follows
 * an iron golem's pose. createBodyLayer is the mesh factory registered for the layer, and the
 * constructor then looks up the six roots by the names the mesh gives them, so the two must stay
 * in step. Before each draw, copyFromGolem reads the golem model's parts by reflection and copies
 * their rotations onto the roots, and every child piece turns with its root. Offsets stay as
 * built, and only rotations change after construction.
 */
package com.example.irongolemfullarmor.client.model;

import java.lang.reflect.Field;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_574;
import net.minecraft.class_630;

/**
 * Armor model drawn over the iron golem
 */
public class GolemArmorModel extends class_3879<class_2960> {
    /**
     * Built from the same namespace, path and layer name as the client's GOLEM_ARMOR_LAYER.
     */
    public static final class_5601 LAYER_LOCATION =
        new class_5601(class_2960.method_60655("irongolemfullarmor", "golem_armor"), "main");

    /**
     * Only the six roots are kept as fields because copyFromGolem writes their rotations each
     * frame; the child pieces need no fields since they move with their root.
     */
    public final class_630 left_leg;
    public final class_630 right_leg;
    public final class_630 left_arm;
    public final class_630 right_arm;
    public final class_630 head;
    public final class_630 body;

    /**
     * Each lookup name must match a root created in createBodyLayer, so renaming a root there
     * means renaming it here too.
     */
    public GolemArmorModel(class_630 modelPart) {
        // The method reference is the render-type factory the base model applies to a texture; the
        // render layer reaches it through method_23500(TEXTURE).
        super(modelPart, class_1921::method_25448);
        this.body = modelPart.method_32086("body");
        this.left_leg = modelPart.method_32086("left_leg");
        this.right_leg = modelPart.method_32086("right_leg");
        this.left_arm = modelPart.method_32086("left_arm");
        this.right_arm = modelPart.method_32086("right_arm");
        this.head = modelPart.method_32086("head");
    }

    /**
     * Create body layer for 128x128 texture size
     */
    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // Every root is added with an empty cube list and a pure offset, so the roots act only as
        // pivots and all visible boxes live in their children.
        class_5610 body = partdefinition.method_32117("body", class_5606.method_32108(),
            class_5603.method_32090(0.0F, -7.0F, 0.0F));

        // The child offset (3, 13, 7) is measured from the body pivot (0, -7, 0), so the
        // backpack's origin lands at (3, 6, 7) relative to the mesh root.
        class_5610 backpack = body.method_32117("backpack",
            class_5606.method_32108()
                .method_32101(40, 14).method_32098(-8.0F, -17.0F, -2.0F, 10.0F, 9.0F, 7.0F, new class_5605(0.0F)),
            class_5603.method_32090(3.0F, 13.0F, 7.0F));

        // The six-value pose also sets an X rotation of 0.5672 radians, about 32.5 degrees, which
        // tilts only this child on top of the backpack's pose.
        class_5610 cube_r1 = backpack.method_32117("cube_r1",
            class_5606.method_32108()
                .method_32101(44, 30).method_32098(-7.0F, -9.0F, -1.0F, 8.0F, 9.0F, 7.0F, new class_5605(0.0F)),
            class_5603.method_32091(0.0F, 0.0F, 3.0F, 0.5672F, 0.0F, 0.0F));

        // The boxes come in pairs about X. For example, the 4-wide plates start at X -3 and 11, so
        // they span -3..1 and 11..15 and are centered around 6. The -6 X offset brings that center
        // onto the body pivot.
        class_5610 fream = body.method_32117("fream",
            class_5606.method_32108()
                .method_32101(40, 75).method_32098(-2.0F, -6.0F, -1.0F, 3.0F, 6.0F, 3.0F, new class_5605(0.0F))
                .method_32101(0, 0).method_32098(-3.0F, -7.0F, -14.0F, 4.0F, 1.0F, 16.0F, new class_5605(0.0F))
                .method_32101(52, 76).method_32098(-3.0F, -6.0F, -15.0F, 5.0F, 1.0F, 3.0F, new class_5605(0.0F))
                .method_32101(40, 75).method_32098(11.0F, -6.0F, -1.0F, 3.0F, 6.0F, 3.0F, new class_5605(0.0F))
                .method_32101(42, 62).method_32098(11.0F, -6.0F, 2.0F, 3.0F, 10.0F, 3.0F, new class_5605(0.0F))
                .method_32101(41, 62).method_32098(-2.0F, -6.0F, 2.0F, 3.0F, 10.0F, 3.0F, new class_5605(0.0F))
                .method_32101(39, 61).method_32098(0.0F, 2.0F, 2.0F, 3.0F, 4.0F, 4.0F, new class_5605(0.0F))
                .method_32101(39, 61).method_32098(9.0F, 2.0F, 2.0F, 3.0F, 4.0F, 4.0F, new class_5605(0.0F))
                .method_32101(0, 17).method_32098(11.0F, -7.0F, -14.0F, 4.0F, 1.0F, 16.0F, new class_5605(0.0F))
                .method_32101(52, 76).method_32098(10.0F, -6.0F, -15.0F, 5.0F, 1.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32090(-6.0F, 4.0F, 6.0F));

        // The 18-wide box spans X -17..1 and is centered at -8, so the +8 X offset centers this
        // group on the body pivot.
        class_5610 chestequipment = body.method_32117("chestequipment",
            class_5606.method_32108()
                .method_32101(30, 65).method_32098(-13.0F, 8.0F, -2.0F, 10.0F, 7.0F, 3.0F, new class_5605(0.0F))
                .method_32101(74, 34).method_32098(-12.0F, 8.0F, -3.0F, 8.0F, 6.0F, 3.0F, new class_5605(0.0F))
                .method_32101(30, 59).method_32098(-16.0F, 2.0F, -4.0F, 16.0F, 5.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 34).method_32098(-17.0F, 1.0F, -3.0F, 18.0F, 7.0F, 4.0F, new class_5605(0.0F)),
            class_5603.method_32090(8.0F, -2.0F, -7.0F));

        // The leg roots sit at Y 11, with left_leg at X -4 and right_leg at X 5, below the shared
        // pivot of the body, arms and head.
        class_5610 left_leg = partdefinition.method_32117("left_leg", class_5606.method_32108(),
            class_5603.method_32090(-4.0F, 11.0F, 0.0F));

        class_5610 hoverfoot2 = left_leg.method_32117("hoverfoot2",
            class_5606.method_32108()
                .method_32101(56, 66).method_32098(-5.0F, -6.0F, -6.0F, 7.0F, 5.0F, 5.0F, new class_5605(0.0F))
                .method_32101(40, 0).method_32098(-5.0F, -1.0F, -13.0F, 7.0F, 2.0F, 12.0F, new class_5605(0.0F)),
            class_5603.method_32090(10.0F, 12.0F, 9.0F));

        // Tilted 0.7854 radians, about 45 degrees, on X around its own origin at the hoverfoot2
        // pivot.
        class_5610 cube_r2 = hoverfoot2.method_32117("cube_r2",
            class_5606.method_32108()
                .method_32101(78, 4).method_32098(-4.0F, -2.0F, -1.0F, 5.0F, 2.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

        // Its offset (9, 2, -5) mirrors the right leg's shinguards at (-9, 2, -5) by negating only
        // X.
        class_5610 shinguards2 = left_leg.method_32117("shinguards2",
            class_5606.method_32108()
                .method_32101(0, 71).method_32098(-4.0F, -1.0F, -1.0F, 7.0F, 9.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32090(9.0F, 2.0F, -5.0F));

        // Placed at (2, 9, 0) inside shinguards2 with a 0.6109 radian tilt, about 35 degrees, on
        // X.
        class_5610 cube_r3 = shinguards2.method_32117("cube_r3",
            class_5606.method_32108()
                .method_32101(76, 16).method_32098(-6.0F, -3.0F, -1.0F, 7.0F, 3.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32091(2.0F, 9.0F, 0.0F, 0.6109F, 0.0F, 0.0F));

        class_5610 cube_r4 = shinguards2.method_32117("cube_r4",
            class_5606.method_32108()
                .method_32101(20, 71).method_32098(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));

        class_5610 right_leg = partdefinition.method_32117("right_leg", class_5606.method_32108(),
            class_5603.method_32090(5.0F, 11.0F, 0.0F));

        // Uses the same boxes, texture offsets and child pieces as shinguards2, with the X offset
        // negated.
        class_5610 shinguards = right_leg.method_32117("shinguards",
            class_5606.method_32108()
                .method_32101(0, 71).method_32098(-4.0F, -1.0F, -1.0F, 7.0F, 9.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32090(-9.0F, 2.0F, -5.0F));

        class_5610 cube_r5 = shinguards.method_32117("cube_r5",
            class_5606.method_32108()
                .method_32101(76, 16).method_32098(-6.0F, -3.0F, -1.0F, 7.0F, 3.0F, 3.0F, new class_5605(0.0F)),
            class_5603.method_32091(2.0F, 9.0F, 0.0F, 0.6109F, 0.0F, 0.0F));

        class_5610 cube_r6 = shinguards.method_32117("cube_r6",
            class_5606.method_32108()
                .method_32101(20, 71).method_32098(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));

        // Uses the same texture regions and box sizes as hoverfoot2, but with different box
        // corners and offset, so the two feet are not exact mirrors.
        class_5610 hoverfoot = right_leg.method_32117("hoverfoot",
            class_5606.method_32108()
                .method_32101(56, 66).method_32098(-6.0F, -5.0F, -1.0F, 7.0F, 5.0F, 5.0F, new class_5605(0.0F))
                .method_32101(40, 0).method_32098(-6.0F, 0.0F, -8.0F, 7.0F, 2.0F, 12.0F, new class_5605(0.0F)),
            class_5603.method_32090(-7.0F, 11.0F, 4.0F));

        // Unlike cube_r2, this child is also shifted (-1, 1, 5) inside its parent before its
        // 45-degree X tilt.
        class_5610 cube_r7 = hoverfoot.method_32117("cube_r7",
            class_5606.method_32108()
                .method_32101(78, 4).method_32098(-4.0F, -2.0F, -1.0F, 5.0F, 2.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32091(-1.0F, 1.0F, 5.0F, 0.7854F, 0.0F, 0.0F));

        // Both arm roots share the body's pivot (0, -7, 0), so the rotations copied from the golem
        // turn the arm pieces about that point.
        class_5610 left_arm = partdefinition.method_32117("left_arm", class_5606.method_32108(),
            class_5603.method_32090(0.0F, -7.0F, 0.0F));

        class_5610 shoulder2 = left_arm.method_32117("shoulder2",
            class_5606.method_32108()
                .method_32101(78, 76).method_32098(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 1.0F, new class_5605(0.0F))
                .method_32101(60, 46).method_32098(-3.0F, -6.0F, -1.0F, 4.0F, 1.0F, 10.0F, new class_5605(0.0F))
                .method_32101(78, 76).method_32098(-3.0F, -5.0F, 8.0F, 4.0F, 5.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 45).method_32098(-4.0F, -5.0F, 0.0F, 7.0F, 6.0F, 8.0F, new class_5605(0.0F)),
            class_5603.method_32090(12.0F, 1.0F, -4.0F));

        class_5610 wrist2 = left_arm.method_32117("wrist2",
            class_5606.method_32108()
                .method_32101(68, 76).method_32098(-3.0F, -8.0F, -1.0F, 4.0F, 8.0F, 1.0F, new class_5605(0.0F))
                .method_32101(30, 46).method_32098(-4.0F, -4.0F, -9.0F, 7.0F, 5.0F, 8.0F, new class_5605(0.0F))
                .method_32101(41, 69).method_32098(-4.0F, -4.0F, -10.0F, 6.0F, 4.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 59).method_32098(-4.0F, -9.0F, -9.0F, 7.0F, 4.0F, 8.0F, new class_5605(0.0F))
                .method_32101(64, 57).method_32098(-4.0F, -5.0F, -9.0F, 6.0F, 1.0F, 8.0F, new class_5605(0.0F)),
            class_5603.method_32090(12.0F, 24.0F, 5.0F));

        // Tilted 0.5236 radians, about 30 degrees, on X and shifted (1, -8, -8) within wrist2.
        class_5610 cube_r8 = wrist2.method_32117("cube_r8",
            class_5606.method_32108()
                .method_32101(78, 0).method_32098(-4.0F, -2.0F, -1.0F, 5.0F, 2.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32091(1.0F, -8.0F, -8.0F, 0.5236F, 0.0F, 0.0F));

        class_5610 right_arm = partdefinition.method_32117("right_arm", class_5606.method_32108(),
            class_5603.method_32090(0.0F, -7.0F, 0.0F));

        class_5610 wrist = right_arm.method_32117("wrist",
            class_5606.method_32108()
                .method_32101(64, 57).method_32098(-4.0F, 3.0F, -1.0F, 6.0F, 1.0F, 8.0F, new class_5605(0.0F))
                .method_32101(30, 46).method_32098(-5.0F, 4.0F, -1.0F, 7.0F, 5.0F, 8.0F, new class_5605(0.0F))
                .method_32101(68, 76).method_32098(-3.0F, 0.0F, 7.0F, 4.0F, 8.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 59).method_32098(-5.0F, -1.0F, -1.0F, 7.0F, 4.0F, 8.0F, new class_5605(0.0F)),
            class_5603.method_32090(-10.0F, 16.0F, -3.0F));

        // Same box and 30-degree tilt as cube_r8, but left at the wrist's own origin with no
        // shift.
        class_5610 cube_r9 = wrist.method_32117("cube_r9",
            class_5606.method_32108()
                .method_32101(78, 0).method_32098(-4.0F, -2.0F, -1.0F, 5.0F, 2.0F, 2.0F, new class_5605(0.0F)),
            class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.5236F, 0.0F, 0.0F));

        // Has one more box than shoulder2, the 6x4x1 piece at Y 19; the other four reuse
        // shoulder2's texture regions.
        class_5610 shoulder = right_arm.method_32117("shoulder",
            class_5606.method_32108()
                .method_32101(78, 76).method_32098(-3.0F, -5.0F, -1.0F, 4.0F, 5.0F, 1.0F, new class_5605(0.0F))
                .method_32101(42, 69).method_32098(-4.0F, 19.0F, -1.0F, 6.0F, 4.0F, 1.0F, new class_5605(0.0F))
                .method_32101(60, 46).method_32098(-3.0F, -6.0F, -1.0F, 4.0F, 1.0F, 10.0F, new class_5605(0.0F))
                .method_32101(78, 76).method_32098(-3.0F, -5.0F, 8.0F, 4.0F, 5.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 45).method_32098(-5.0F, -5.0F, 0.0F, 7.0F, 6.0F, 8.0F, new class_5605(0.0F)),
            class_5603.method_32090(-10.0F, 1.0F, -4.0F));

        class_5610 head = partdefinition.method_32117("head", class_5606.method_32108(),
            class_5603.method_32090(0.0F, -7.0F, -2.0F));

        // Five boxes, with the tall 1x7x1 box rising from Y -10 to -3 at X 10.
        class_5610 antenna = head.method_32117("antenna",
            class_5606.method_32108()
                .method_32101(74, 22).method_32098(0.0F, -3.0F, -1.0F, 1.0F, 3.0F, 9.0F, new class_5605(0.0F))
                .method_32101(20, 75).method_32098(0.0F, -3.0F, 7.0F, 9.0F, 3.0F, 1.0F, new class_5605(0.0F))
                .method_32101(74, 22).method_32098(9.0F, -3.0F, -1.0F, 1.0F, 3.0F, 9.0F, new class_5605(0.0F))
                .method_32101(78, 8).method_32098(10.0F, -3.0F, 1.0F, 2.0F, 3.0F, 3.0F, new class_5605(0.0F))
                .method_32101(20, 79).method_32098(10.0F, -10.0F, 2.0F, 1.0F, 7.0F, 1.0F, new class_5605(0.0F)),
            class_5603.method_32090(-5.0F, -5.0F, -5.0F));

        // The two 128 values set the texture size that all the texture offsets above index into.
        return class_5607.method_32110(meshdefinition, 128, 128);
    }

    /**
     * Copy model part states from iron golem model
     */
    public void copyFromGolem(class_574 golemModel) {
        // Called once per frame before drawing. It gathers the golem's parts first and copies
        // rotations only afterwards, so a reflection exception caught below leaves the previous
        // pose untouched.
        try {
            // getDeclaredFields covers only fields declared by the golem model's own runtime
            // class, not inherited ones.
            Field[] fields = golemModel.getClass().getDeclaredFields();
            class_630 golemHead = null;
            class_630 golemRightArm = null;
            class_630 golemLeftArm = null;
            class_630 golemLeftLeg = null;
            class_630 golemRightLeg = null;

            // Model parts are picked up by their declaration order in the golem model
            int modelPartCount = 0;
            // Only fields whose declared type is exactly class_630 are counted. The first five
            // fill head, right arm, left arm, left leg and right leg in that order, whatever they
            // are named, and a sixth or later is counted but ignored by the switch.
            for (Field field : fields) {
                if (field.getType() == class_630.class) {
                    // setAccessible allows private fields to be read; a field that holds null
                    // leaves its slot null and is caught by the check below.
                    field.setAccessible(true);
                    class_630 part = (class_630) field.get(golemModel);

                    switch (modelPartCount) {
                        case 0: golemHead = part; break;
                        case 1: golemRightArm = part; break;
                        case 2: golemLeftArm = part; break;
                        case 3: golemLeftLeg = part; break;
                        case 4: golemRightLeg = part; break;
                    }
                    modelPartCount++;
                }
            }

            // With fewer than five parts found, or any of them null, the method prints and
            // returns, and the armor keeps its last pose.
            if (golemHead == null || golemRightArm == null || golemLeftArm == null ||
                golemLeftLeg == null || golemRightLeg == null) {
                System.err.println("[GolemArmor] ERROR: Could not find required model parts");
                return;
            }

            // Copy rotations only - offsets are already set at creation
            this.head.field_3654 = golemHead.field_3654;
            this.head.field_3675 = golemHead.field_3675;
            this.head.field_3674 = golemHead.field_3674;

            // The body root is reset to zero rotation on every call instead of following the
            // golem, so body-mounted pieces never tilt.
            this.body.field_3654 = 0.0F;
            this.body.field_3675 = 0.0F;
            this.body.field_3674 = 0.0F;

            // The arms are copied straight across: the armor's right arm takes the second part
            // found, and its left arm takes the third.
            this.right_arm.field_3654 = golemRightArm.field_3654;
            this.right_arm.field_3675 = golemRightArm.field_3675;
            this.right_arm.field_3674 = golemRightArm.field_3674;

            this.left_arm.field_3654 = golemLeftArm.field_3654;
            this.left_arm.field_3675 = golemLeftArm.field_3675;
            this.left_arm.field_3674 = golemLeftArm.field_3674;

            // Swap leg rotations
            this.right_leg.field_3654 = golemLeftLeg.field_3654;
            // The legs cross over: the armor's right leg takes the fourth part found
            // (golemLeftLeg), and its left leg takes the fifth.
            this.right_leg.field_3675 = golemLeftLeg.field_3675;
            this.right_leg.field_3674 = golemLeftLeg.field_3674;

            this.left_leg.field_3654 = golemRightLeg.field_3654;
            this.left_leg.field_3675 = golemRightLeg.field_3675;
            this.left_leg.field_3674 = golemRightLeg.field_3674;

        } catch (Exception e) {
            // Only the exception message is printed; the stack trace is dropped.
            System.err.println("[GolemArmor] ERROR copying from golem model: " + e.getMessage());
        }
    }
}
