/*
 * Builds a small humanoid model from ten ayf parts and poses them on each call. The constructor
 * lays out the head, body, arms, legs, two ears and two nose pieces. The overridden a runs
 * setRotationAngles first and then calls a(scale) on every part. setRotationAngles drives the
 * limbs from limbSwing and makes the ears and nose follow the head. It then adds a swing based on
 * p and a sway based on ageInTicks to the arms; p and q come from the superclass.
 */
package yash.goblin;

import unnamed.axa;
import unnamed.ayf;
import unnamed.ke;
import unnamed.lq;

public class GOBLINModelGoblinMage extends axa {
	public ayf bipedHead;
	public ayf bipedBody;
	public ayf bipedRightArm;
	public ayf bipedLeftArm;
	public ayf bipedRightLeg;
	public ayf bipedLeftLeg;
	public ayf ear1;
	public ayf ear2;
	public ayf nose1;
	public ayf nose2;

	/**
	 * Each part is built the same way: created with two ints, shaped by a seven-argument a call,
	 * placed by a three-argument a call, then f, g and h cleared. The head, ears and nose pieces
	 * share the placement (0, 9, -1), so copying the head's f and g to them keeps them together.
	 */
	public GOBLINModelGoblinMage() {
		bipedHead = new ayf(this, 0, 0);
		bipedHead.a(-2F, -5F, -2F, 5, 5, 4, 0.0F);
		bipedHead.a(0F, 9F, -1F);
		bipedHead.f = 0.0F;
		bipedHead.g = 0.0F;
		bipedHead.h = 0.0F;
		bipedHead.i = false;
		bipedBody = new ayf(this, 0, 9);
		bipedBody.a(-3F, 0.0F, -1F, 7, 9, 2, 0.0F);
		bipedBody.a(0F, 9F, -1F);
		bipedBody.f = 0.0F;
		bipedBody.g = 0.0F;
		bipedBody.h = 0.0F;
		bipedBody.i = false;
		bipedRightArm = new ayf(this, 0, 20);
		bipedRightArm.a(-2F, 0.0F, -1F, 2, 7, 2, 0.0F);
		bipedRightArm.a(-3F, 9F, -1F);
		bipedRightArm.f = 0.0F;
		bipedRightArm.g = 0.0F;
		bipedRightArm.h = 0.0F;
		bipedRightArm.i = false;
		bipedLeftArm = new ayf(this, 0, 20);
		bipedLeftArm.a(0.0F, 0.0F, -1F, 2, 7, 2, 0.0F);
		bipedLeftArm.a(4F, 9F, -1F);
		bipedLeftArm.f = 0.0F;
		bipedLeftArm.g = 0.0F;
		bipedLeftArm.h = 0.0F;
		bipedLeftArm.i = false;
		bipedRightLeg = new ayf(this, 16, 20);
		bipedRightLeg.a(-1F, 0.0F, -1F, 3, 6, 2, 0.0F);
		bipedRightLeg.a(-2F, 18F, -1F);
		bipedRightLeg.f = 0.0F;
		bipedRightLeg.g = 0.0F;
		bipedRightLeg.h = 0.0F;
		bipedRightLeg.i = false;
		bipedLeftLeg = new ayf(this, 26, 20);
		bipedLeftLeg.a(-1F, 0.0F, -1F, 4, 6, 2, 0.0F);
		bipedLeftLeg.a(1.0F, 18F, -1F);
		bipedLeftLeg.f = 0.0F;
		bipedLeftLeg.g = 0.0F;
		bipedLeftLeg.h = 0.0F;
		bipedLeftLeg.i = true;
		ear1 = new ayf(this, 18, 8);
		ear1.a(3F, -7F, 0.0F, 1, 4, 1, 0.0F);
		ear1.a(0.0F, 9F, -1F);
		ear1.f = 0.0F;
		ear1.g = 0.0F;
		ear1.h = 0.0F;
		ear1.i = false;
		ear2 = new ayf(this, 18, 8);
		ear2.a(-3F, -7F, 0.0F, 1, 4, 1, 0.0F);
		ear2.a(0.0F, 9F, -1F);
		ear2.f = 0.0F;
		ear2.g = 0.0F;
		ear2.h = 0.0F;
		ear2.i = false;
		nose1 = new ayf(this, 8, 24);
		nose1.a(0.0F, -3F, -3F, 1, 1, 1, 0.0F);
		nose1.a(0.0F, 9F, -1F);
		nose1.f = 0.0F;
		nose1.g = 0.0F;
		nose1.h = 0.0F;
		nose1.i = false;
		nose2 = new ayf(this, 8, 20);
		nose2.a(0.0F, -2F, -5F, 1, 1, 3, 0.0F);
		nose2.a(0.0F, 9F, -1F);
		nose2.f = 0.0F;
		nose2.g = 0.0F;
		nose2.h = 0.0F;
		nose2.i = false;
	}

	/**
	 * setRotationAngles must run before the a(scale) calls so each part is drawn with this call's
	 * values.
	 */
	@Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float headYaw, float headPitch, float scale)

	{
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
		bipedHead.a(scale);
		bipedBody.a(scale);
		bipedRightArm.a(scale);
		bipedLeftArm.a(scale);
		bipedRightLeg.a(scale);
		bipedLeftLeg.a(scale);
		ear1.a(scale);
		ear2.a(scale);
		nose1.a(scale);
		nose2.a(scale);
	}

	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks,
			float headYaw, float headPitch, float scale) {
		// Dividing by 57.29578 (180/π) turns the yaw and pitch into radians, so a yaw of 90 gives
		// about 1.571.
		bipedHead.g = headYaw / 57.29578F;
		bipedHead.f = headPitch / 57.29578F;
		ear1.g = bipedHead.g;
		ear1.f = bipedHead.f;
		ear2.g = bipedHead.g;
		ear2.f = bipedHead.f;
		nose1.g = bipedHead.g;
		nose1.f = bipedHead.f;
		nose2.g = bipedHead.g;
		nose2.f = bipedHead.f;
		// The right arm shares its +π phase with the left leg, and the left arm shares its phase
		// with the right leg. With limbSwingAmount 0.5, the arms scale ke.b by 0.5 (2.0 × 0.5 ×
		// 0.5) and the legs by 0.7.
		bipedRightArm.f = ke.b(limbSwing * 0.6662F + 3.141593F) * 2.0F * limbSwingAmount * 0.5F;
		bipedLeftArm.f = ke.b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		// These are reset each call because the idle sway at the end adds to them. Without the
		// reset, the offset would build up from frame to frame.
		bipedRightArm.h = 0.0F;
		bipedLeftArm.h = 0.0F;
		bipedRightLeg.f = ke.b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		bipedLeftLeg.f = ke.b(limbSwing * 0.6662F + 3.141593F) * 1.4F * limbSwingAmount;
		bipedRightLeg.g = 0.0F;
		bipedLeftLeg.g = 0.0F;
		// When q is set, the legs replace their walk values with a fixed -2π/5 and opposite g
		// values of ±π/10, and both arms shift by -π/5.
		if (q) {
			bipedRightArm.f += -0.6283185F;
			bipedLeftArm.f += -0.6283185F;
			bipedRightLeg.f = -1.256637F;
			bipedLeftLeg.f = -1.256637F;
			bipedRightLeg.g = 0.3141593F;
			bipedLeftLeg.g = -0.3141593F;
		}
		// Cleared here because the block below adds to g with +=.
		bipedRightArm.g = 0.0F;
		bipedLeftArm.g = 0.0F;
		float swing;
		float swingArc;
		// attack swing animation
		if (p > -9990F) {
			swing = p;
			bipedBody.g = ke.a(ke.c(swing) * 3.141593F * 2.0F) * 0.2F;
			bipedRightArm.g += bipedBody.g;
			bipedLeftArm.g += bipedBody.g;
			bipedLeftArm.f += bipedBody.g;
			// These steps compute 1 - (1 - p)^4, so p = 0.5 gives 1 - 0.0625 = 0.9375.
			swing = 1.0F - p;
			swing *= swing;
			swing *= swing;
			swing = 1.0F - swing;
			swingArc = ke.a(swing * 3.141593F);
			float headSwing = ke.a(p * 3.141593F) * -(bipedHead.f - 0.7F) * 0.75F;
			// 1.2 is a double literal, so this subtraction is done in double and narrowed back to
			// float.
			bipedRightArm.f -= swingArc * 1.2 + headSwing;
			bipedRightArm.g += bipedBody.g * 2.0F;
			bipedRightArm.h = ke.a(p * 3.141593F) * -0.4F;
		}
		// Runs on every call, whether or not the block above ran. The two arms get the same terms
		// with opposite signs.
		bipedRightArm.h += ke.b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		bipedLeftArm.h -= ke.b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		bipedRightArm.f += ke.a(ageInTicks * 0.067F) * 0.05F;
		bipedLeftArm.f -= ke.a(ageInTicks * 0.067F) * 0.05F;
	}
}
