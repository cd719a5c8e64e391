/*
 * Builds and animates a lightning effect by walking jittered point paths from an origin toward a
 * set of target points, keeping one vector of points per target. spawn drops targets that are far
 * from the origin, builds the paths and registers the effect in EffectBase.first. On selected
 * ticks update resets each point's link and state, may move the origin to the next lane point, and
 * rebuilds the paths so they flicker. After enough rebuilds it leaves EffectBase.first. paint
 * draws the segment from each point to the point its next index names in the same vector.
 */
import java.util.Vector;

public final class Lightning extends EffectBase {
	/**
	 * Two colours: the slot at consts[1] for the main line, and the slot at consts[3] for the
	 * offset line beside marked points; spawn overwrites the second.
	 */
	private int[] colors;
	/**
	 * Target points from the last build, sorted by x unless inOrder; update may take its first
	 * element as the new origin and remove it.
	 */
	private Vector lane;
	/**
	 * One vector per target, holding the walked points toward it, a copy of the target, and branch
	 * points.
	 */
	private Vector[] lanes;
	private LightningPoint origin;
	/**
	 * phase counts rebuilds in update; counter is advanced and wrapped in paint.
	 */
	private int phase, counter;
	private int limit;
	/**
	 * inOrder chains each walk from the previous target instead of picking random targets from the
	 * origin; the reveal limit and the third line need both flags.
	 */
	private boolean inOrder, active;
	/**
	 * Time of the last origin advance, in units of 10 ms.
	 */
	private long lastTick;
	private int age;
	private static int[] consts;
	static {
		Static.regClass(131);
		cinitclone();
	}

	/**
	 * Draws each walked segment whose two endpoints are both near. When in order and active, age
	 * counts the segments handled this call and stops once it reaches limit. Limit then grows by
	 * consts[5], so each call reveals more of the path.
	 */
	public final void paint(ScaledGraphics g) {
		this.age = consts[1];
		this.counter += consts[3];
		if (this.counter >= consts[6]) {
			this.counter = consts[1];
		}
		if (this.lanes != null) {
			for (int i = consts[1]; i < this.lanes.length; i++) {
				for (int j = consts[1]; j < this.lanes[i].size(); j++) {
					LightningPoint start;
					// A next index outside the vector, such as a negative link, means the point
					// has no segment to draw.
					if (((start = (LightningPoint) this.lanes[i].elementAt(j)).next < 0)
							|| (start.next >= this.lanes[i].size())) {
						continue;
					}
					LightningPoint end = (LightningPoint) this.lanes[i].elementAt(start.next);
					if ((GameScr.isVisible(start.x, start.y))
							&& (GameScr.isVisible(end.x, end.y))) {
						g.setColor(this.colors[consts[1]]);
						g.drawLine(start.x, start.y, end.x, end.y);
						// build gives state consts[7] to each target and its appended copy, and
						// only such points get the offset line.
						if (start.state == consts[7]) {
							g.setColor(this.colors[consts[3]]);
							g.drawLine(start.x - consts[3], start.y,
									end.x - consts[3], end.y);
							if ((this.inOrder) && (this.active)) {
								g.drawLine(start.x + consts[3], start.y,
										end.x + consts[3], end.y);
							}
						}
					}
					if ((this.inOrder) && (this.active)) {
						this.age += consts[3];
						if (this.age >= this.limit) {
							this.limit += consts[5];
							return;
						}
					}
				}
				// The lane point whose index matches this vector has its frame advanced once per
				// pass, wrapping at consts[6].
				LightningPoint point = (LightningPoint) this.lane.elementAt(i);
				point.frame += consts[3];
				if (point.frame >= consts[6]) {
					point.frame = (byte) consts[1];
				}
			}
		}
	}

	private static void initConsts() {
		consts = new int[16];
		consts[0] = "  ".length();
		consts[1] = (0x86 ^ 0xE7) & ~(0x30 ^ 0x51);
		consts[2] = ~0x200 & 0xFCFEFD;
		consts[3] = " ".length();
		consts[4] = -(~0x1CF0 & 0x5CF4) & (~0 & 0xAAF7FF);
		consts[5] = 0x6F ^ 0x68;
		consts[6] = 0x7A ^ 0xC ^ (0x57 ^ 0x2D);
		consts[7] = -" ".length();
		consts[8] = 0x11 ^ 0x3E ^ (0x78 ^ 0x33);
		consts[9] = 0x15 ^ 0x27;
		consts[10] = 0xE1 ^ 0x92 ^ (0x67 ^ 0x1B);
		consts[11] = 0xC4 ^ 0xB7 ^ (0x2 ^ 0x7B);
		consts[12] = 0xCE ^ 0x92 ^ (0xEE ^ 0xB7);
		consts[13] = 0x2D ^ 0x7F ^ (0x1C ^ 0x5A);
		consts[14] = 140 + 80 - 204 + 164;
		consts[15] = "   ".length();
	}

	public final void update() {
		// With no origin yet, the lightning is queued in EffectBase.second and nothing else runs.
		if (this.origin == null) {
			EffectBase.second.addElement(this);
			return;
		}
		try {
			// Work runs only on ticks whose remainder modulo consts[0] equals consts[3].
			if (Game.ticks % consts[0] == consts[3]) {
				this.origin.next = ((byte) consts[7]);
				this.origin.state = ((short) consts[7]);
				// Setting state to consts[7] marks every point unreached again, which the random
				// pick in build needs so that it can choose among all points.
				for (int i = consts[1]; i < this.lane.size(); i++) {
					LightningPoint point;
					(point = (LightningPoint) this.lane.elementAt(i)).state = ((short) consts[7]);
					point.next = ((byte) consts[7]);
				}
				if ((this.inOrder) && (this.active)
						&& (this.lane.size() > consts[3])) {
					// At 1,000,500 ms the value is 100,050; with lastTick at 100,010 the gap of 40
					// exceeds 30, so the first lane point becomes the origin.
					if (System.currentTimeMillis() / 10L - this.lastTick > 30L) {
						this.lastTick = (System.currentTimeMillis() / 10L);
						this.origin = ((LightningPoint) this.lane.elementAt(consts[1]));
						this.lane.removeElementAt(consts[1]);
					}
				}
				build(this.lane, this.origin, this.inOrder);
				// After phase passes consts[15], the lightning leaves EffectBase.first and limit is
				// reset.
				if (this.phase > consts[15]) {
					this.limit = consts[5];
					EffectBase.first.removeElement(this);
				}
				this.phase += consts[3];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void spawn(Vector points, LightningPoint origin, int color) {
		Lightning lightning;
		(lightning = new Lightning()).colors[consts[3]] = color;
		// drop points that are too far away from the origin
		for (int i = consts[1]; i < points.size(); i++) {
			LightningPoint point;
			if (((point = (LightningPoint) points.elementAt(i)) != null)
					&& ((Utils.abs(point.x - origin.x) >= consts[8]) || (Utils
							.abs(point.y - origin.y) >= consts[9]))) {
				// Removal shifts later points down, so i steps back to check the point now in this
				// slot; null entries are kept.
				points.removeElementAt(i);
				i--;
			}
		}
		lightning.build(points, origin, consts[3] != 0);
		EffectBase.first.addElement(lightning);
	}

	public Lightning() {
		// Sized consts[0] and filled at the two slots paint reads.
		this.colors = new int[consts[0]];
		this.colors[consts[1]] = consts[2];
		this.colors[consts[3]] = consts[4];
		this.lane = new Vector();
		this.lastTick = 0L;
		this.inOrder = (consts[1] != 0);
		this.active = (consts[3] != 0);
		this.phase = (this.age = this.counter = consts[1]);
		this.limit = consts[5];
	}

	private void build(Vector points, LightningPoint origin, boolean inOrder) {
		// An empty list leaves lane, lanes and origin as they were.
		if (points.size() == 0) {
			return;
		}
		this.inOrder = inOrder;
		if (!inOrder) {
			// sort the points by x
			int count = points.size();
			// For x values 5, 3, 9 the pass at k = 0 swaps 5 and 3, giving 3, 5, 9, and no later
			// pair is swapped.
			for (int k = consts[1]; k < count - consts[3]; k++) {
				LightningPoint a = (LightningPoint) points.elementAt(k);
				for (int m = k + consts[3]; m < count; m++) {
					LightningPoint b = (LightningPoint) points.elementAt(m);
					if (a.x > b.x) {
						points.setElementAt(a, m);
						points.setElementAt(b, k);
						// Keeps a equal to whatever now sits at index k.
						a = b;
					}
				}
			}
		}
		this.lane = points;
		this.origin = origin;
		this.lanes = new Vector[points.size()];
		for (int j = consts[1]; j < this.lanes.length; j++) {
			this.lanes[j] = new Vector();
		}
		origin.next = ((byte) consts[7]);
		this.lanes[consts[1]].addElement(origin);

		int target = consts[7];
		int n = consts[1];
		while (n < points.size()) {
			int startX = origin.x;
			int startY = origin.y;
			// A chained walk starts from the previous target once there is one; otherwise it
			// starts at the origin.
			if ((inOrder) && (target != consts[7])) {
				LightningPoint previousNode = (LightningPoint) points.elementAt(target);
				startX = previousNode.x;
				startY = previousNode.y;
			}
			if (!inOrder) {
				// pick one of the points not reached yet at random
				int remaining = consts[1];
				for (int k = consts[1]; k < points.size(); k++) {
					if (((LightningPoint) points.elementAt(k)).state == consts[7]) {
						remaining++;
					}
				}
				int picked = consts[7];
				if (remaining != 0) {
					// choice counts only unreached points: with three unreached and choice 1, the
					// second unreached point in list order is picked and marked reached.
					int choice = Utils.randomInt(remaining);
					int seen = consts[1];
					for (int k = consts[1]; k < points.size(); k++) {
						LightningPoint candidate;
						if ((candidate = (LightningPoint) points.elementAt(k)).state == consts[7]) {
							if (choice == seen) {
								candidate.state = ((short) consts[1]);
								picked = k;
								break;
							}
							seen++;
						}
					}
				}
				target = picked;
			} else {
				target++;
			}
			// index starts at the position of the last element already in this vector, and each
			// new point gets it before it is incremented.
			int index = this.lanes[target].size() - consts[3];
			LightningPoint targetNode;
			int angle = Utils.arcAngle((targetNode = (LightningPoint) points.elementAt(target)).x - startX,
					-(targetNode.y - startY));
			// The step length is consts[11] plus a random part below consts[10], and it stays
			// fixed for the whole walk.
			int step = Utils.randomInt(consts[10]) + consts[11];
			int steps = consts[1];
			// walk towards the target with a slightly jittered direction
			while (true) {
				int rawAngle = consts[1];
				// With steps at zero the point lies on the start whatever the angle; later points
				// take angle minus consts[12] plus a random amount below consts[11].
				if (steps != 0) {
					rawAngle = angle - consts[12] + Utils.randomInt(consts[11]);
				}
				int stepAngle = Utils.normalizeAngle(rawAngle);
				// Each point lies steps whole step lengths from the start, and the right shift by
				// consts[11] scales the trig product back down.
				int dx = step * steps * Utils.cosFromAngle(stepAngle) >> consts[11];
				int dy = -(step * steps * Utils.sinFromAngle(stepAngle)) >> consts[11];
				LightningPoint point = new LightningPoint(startX + dx, startY + dy, index++);
				this.lanes[target].addElement(point);
				// With step 12, a target 100 away and a margin of 10, the walk stops at distance
				// 96, on the eighth step.
				if (Utils.integerDistance(startX, startY, startX + dx, startY + dy)
						>= Utils.integerDistance(startX, startY, targetNode.x, targetNode.y) - consts[13]) {
					n++;
					break;
				}
				steps++;
			}
		}
		for (int ii = consts[1]; ii < this.lanes.length; ii++) {
			int walked = this.lanes[ii].size();
			LightningPoint end;
			(end = (LightningPoint) points.elementAt(ii)).next = ((byte) (this.lanes[ii].size() - consts[3]));
			end.state = ((short) consts[7]);
			LightningPoint point;
			(point = new LightningPoint(end.x, end.y, end.next)).state = ((short) consts[7]);
			this.lanes[ii].addElement(point);
			// add short random branches around each point
			for (int i1 = consts[3]; i1 < walked; i1++) {
				LightningPoint base = (LightningPoint) this.lanes[ii].elementAt(i1);
				int branches = Utils.randomInt(consts[0]);
				for (int b = consts[1]; b < branches; b++) {
					// Branch angles run from consts[14] to below twice that, and radii from
					// consts[12] upward.
					int branchAngle = consts[14] + Utils.randomInt(consts[14]);
					int radius = consts[12] + Utils.randomInt(consts[11]);
					int dx = radius * Utils.cosFromAngle(Utils.normalizeAngle(branchAngle)) >> consts[11];
					int dy = -(radius * Utils.sinFromAngle(Utils.normalizeAngle(branchAngle))) >> consts[11];
					(point = new LightningPoint(base.x + dx, base.y + dy, i1)).state = ((short) consts[1]);
					this.lanes[ii].addElement(point);
				}
			}
		}
	}
	/**
	 * Called from the static initializer, so consts is filled before any instance is built.
	 */
	public static void cinitclone() { initConsts(); }
	public static void clears() {}
}
