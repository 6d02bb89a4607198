package unnamed;

public final class FlingTracker {
	public final FlingHost host;
	public final HttpResponse xBuffer;
	public final HttpResponse yBuffer;
	public ComposeLambdas activeState;
	public DragState dragState;
	public FlingState flingState;
	public MoveState moveState;
	public StartState startState;
	public CallbackHub velocityTracker;
	public FlingSpec flingSpec;
	// both packed halves NaN: no position recorded yet
	public long lastPosition = 9205357640488583168L;
	public long accumulated;
	public FlingTracker(FlingHost host) {
		this.host = host;
		HttpResponse xBuffer = new HttpResponse('\u0000', 3);
		xBuffer.items = new FloatList();
		this.xBuffer = xBuffer;
		HttpResponse yBuffer = new HttpResponse('\u0000', 8);
		yBuffer.items = new LongList();
		this.yBuffer = yBuffer;
		this.accumulated = 0L;
	}
	public final void resetState() {
		StartState startState = this.startState;
		if (startState == null) {
			StateKind kind = StateKind.NotInitialized;
			StartState startState2 = new StartState();
			startState2.kind = kind;
			startState2.initialized = false;
			this.startState = startState2;
			startState = startState2;
		}
		startState.kind = StateKind.NotInitialized;
		startState.initialized = false;
		this.activeState = startState;
	}


    public final void addPosition(ItemMatcher item, FlingPosition pos, long delta) {
        FlingHost modifiable = this.host;
        long dragDelta = NodeUtils.requireCoordinates(modifiable).localToRoot(0L);
        if (!PackedFloats.equal(this.lastPosition, 9205357640488583168L) && !PackedFloats.equal(dragDelta, this.lastPosition)) {
            long change = PackedFloats.minus(dragDelta, this.lastPosition);
            this.accumulated = PackedFloats.plus(this.accumulated, change);
        }
        this.lastPosition = dragDelta;
        ColorMode colorMode = modifiable.orientation;
        colorMode.getClass();
        ScrollDefaultsValue scrollDefaultsValue = ScrollDefaults.DEFAULT;
        long j2 = colorMode == ColorMode.Vertical ? delta & 4294967295L : delta >> 32;
        if (Math.abs(Float.intBitsToFloat((int) j2)) > 2.0f) {
            CoroutineScopes.trackVelocity(getVelocityTracker(), item, modifiable.orientation, pos, this.xBuffer, this.accumulated);
            HttpResponse httpResponse = this.yBuffer;
            LongList longList = (LongList) httpResponse.items;
            int i = longList.size;
            if (i == 3) {
                int i2 = httpResponse.index;
                httpResponse.index = i2 + 1;
                if (i2 < 0 || i2 >= i) {
                    Logger3.fail("Index must be between 0 and size");
                    return;
                } else {
                    long[] jArr = longList.content;
                    long j3 = jArr[i2];
                    jArr[i2] = delta;
                }
            } else {
                longList.add(delta);
            }
            if (httpResponse.index == 3) {
                httpResponse.index = 0;
            }


            //calculate avg
            long[] jArr = longList.content;
            int size = longList.size;
            float f = 0.0f;
            for (int i3 = 0; i3 < size; i3++) {
                f += Float.intBitsToFloat((int) (jArr[i3] >> 32));
            }

            int size2 = longList.size;
            float sumX = f / size2;
            long[] jArr2 = longList.content;
            size2 = longList.size;
            float f2 = 0.0f;
            for (int i5 = 0; i5 < size2; i5++) {
                f2 += Float.intBitsToFloat((int) (jArr2[i5] & 4294967295L));
            }

            float sumY = f2 / longList.size;
            long packedFloats = ((long) Float.floatToRawIntBits(sumX) << 32) | (Float.floatToRawIntBits(sumY) & 4294967295L);
            modifiable.sendEvent(new MotionEventHolder(packedFloats, true));
        }
    }
	public final CallbackHub getVelocityTracker() {
		CallbackHub callbackHub = this.velocityTracker;
		if (callbackHub != null) {
			return callbackHub;
		}
		Logger2.fail("Velocity Tracker not initialized.");
		return null;
	}


    public static void setDrag(FlingTracker tracker, ItemMatcher item, long position, long invertedDragDelta, int mask) {
        if ((mask & 4) != 0) {
            invertedDragDelta = 0L;
        }
        FlingHost host = tracker.host;
        DragState beginState = tracker.dragState;
        if (beginState == null) {
            beginState = new DragState();
            beginState.item = null;
            beginState.position = Long.MAX_VALUE;
            beginState.consumed = false;
            tracker.dragState = beginState;
        }

        beginState.item = item;
        beginState.position = position;
        FlingSpec flingSpec = tracker.flingSpec;
        ColorMode orientation = host.orientation;
        if (flingSpec == null) {

            tracker.flingSpec = new FlingSpec(orientation, 0);
        } else {
            flingSpec.orientation = orientation;
            flingSpec.offset = invertedDragDelta;
        }

        beginState.consumed = false;

        tracker.activeState = beginState;
    }
	public final void computeFling(ItemMatcher item, ItemMatcher item1, FlingPosition pos, long position) {
        if (this.velocityTracker == null) {
            this.velocityTracker = new CallbackHub();
        }

        this.accumulated = 0L;
        CallbackHub tracker = getVelocityTracker();
        FlingHost modifiable = this.host;
        CoroutineScopes.trackVelocity(tracker, item, modifiable.orientation, pos, xBuffer, this.accumulated);
        long targetPosition = CoroutineScopes.positionOf(item1, modifiable.orientation, pos);

        long distance = PackedFloats.minus(targetPosition, position);


        if ((Boolean) modifiable.canDrag.invoke(new ArgHolder(1))) {
            this.lastPosition = NodeUtils.requireCoordinates(modifiable).localToRoot(0L);

            DistanceEvent eventResult = new DistanceEvent(distance);
            modifiable.sendEvent(eventResult);
        }

        this.yBuffer.index = 0;
        ((LongList) this.yBuffer.items).size = 0;
    }

	public final void setFlingState(ItemMatcher item, long position, FlingSpec flingSpec) {
		FlingState flingState = this.flingState;
		if (flingState == null) {
			flingState = new FlingState();
			flingState.item = null;
			flingState.position = Long.MAX_VALUE;
			this.flingState = flingState;
		}
		flingState.item = item;
		flingState.position = position;
		flingSpec.offset = 0L;
		this.activeState = flingState;
	}



}
