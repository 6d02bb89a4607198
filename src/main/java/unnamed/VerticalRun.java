/*
 * Computes the vertical size and position of one constraint widget as part of a dependency-graph
 * solver. apply inspects the widget's fixed flag, its vertical behavior and which anchors have
 * targets. It then either connects the start, end and baseline nodes straight to other runs' nodes
 * with margin offsets, or registers dependencies to settle later. resolve derives an unresolved
 * size from the parent's or the horizontal run's dimension and places start and end between their
 * targets by bias. updateWidget copies the solved start into the widget's y; reset and clear
 * discard solved state.
 */
package unnamed;

public final class VerticalRun extends WidgetRun {
    /**
     * Baseline node of this run; apply links it to start by baselineDistance or to a baseline
     * anchor's target.
     */
    public DependencyNode baseline = new DependencyNode(this);
    /**
     * Stays null unless apply runs with the dimension unresolved on a widget that has a baseline;
     * addTarget receives it as the dependency for baseline links.
     */
    public ChainRunnable helper = null;

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Works in two stages. A direct-connection stage handles fixed widgets whose size is already
     * known and always returns. A dependency stage records links for resolve to settle.
     */
    @Override
    public final void apply() {

        DependencyNode dependencyNode = this.baseline;
        ConstraintWidget constraintWidget = this.widget;

        // A fixed widget gets its size resolved at once from getWidth, which routes it into the
        // direct-connection stage below.
        if (constraintWidget.fixed) {
            this.dimension.resolve(constraintWidget.getWidth());
        }
        // behavior values: 1 fixed, 3 match constraint, 4 match parent
        if (!this.dimension.resolved) {
            // behavior is refreshed only while the dimension is unresolved, so a run resolved
            // earlier keeps its previous value.
            ConstraintWidget constraintWidget1 = this.widget;
            this.behavior = constraintWidget1.dimensionBehaviors[1];
            if (constraintWidget1.hasBaseline) {
                this.helper = new ChainRunnable(this);
            }
            int currentBehavior = this.behavior;
            // Match-constraint runs skip sizing here; their dimension is wired to another run's
            // dimension further down.
            if (currentBehavior != 3) {
                if (currentBehavior == 4) {
                    ConstraintWidget constraintWidget2 = this.widget.parent;
                    if (constraintWidget2 != null && constraintWidget2.dimensionBehaviors[1] == 1) {
                        // Size is the parent's getWidth minus both margins, for example 600 - 20 -
                        // 30 = 550.
                        int size = constraintWidget2.getWidth() - this.widget.top.getMargin() - this.widget.bottom.getMargin();
                        // start is offset from the parent's start by the top margin, and end from
                        // the parent's end by the negated bottom margin.
                        WidgetRun.connect(this.start, constraintWidget2.verticalRun.start, this.widget.top.getMargin());
                        WidgetRun.connect(this.end, constraintWidget2.verticalRun.end, -this.widget.bottom.getMargin());
                        this.dimension.resolve(size);
                        // Returning here skips the dependency stage, since both ends are already
                        // tied to the parent.
                        return;
                    }
                }
                // Fixed behavior takes its size straight from getWidth; any other behavior leaves
                // the dimension unresolved.
                if (currentBehavior == 1) {
                    this.dimension.resolve(this.widget.getWidth());
                }
            }
        } else if (this.behavior == 4) {
            // With a fixed parent, an already resolved match-parent run re-links to it and returns
            // without recomputing its size.
            ConstraintWidget constraintWidget1 = this.widget;
            ConstraintWidget constraintWidget2 = constraintWidget1.parent;
            if (constraintWidget2 != null && constraintWidget2.dimensionBehaviors[1] == 1) {
                WidgetRun.connect(this.start, constraintWidget2.verticalRun.start, constraintWidget1.top.getMargin());
                WidgetRun.connect(this.end, constraintWidget2.verticalRun.end, -this.widget.bottom.getMargin());
                return;
            }
        }
        boolean resolved = this.dimension.resolved;
        if (resolved) {
            ConstraintWidget constraintWidget3 = this.widget;
            // Every branch inside this block returns, so a fixed widget with a known size never
            // reaches the dependency stage.
            if (constraintWidget3.fixed) {
                ConstraintAnchor[] constraintAnchorArr = constraintWidget3.anchors;
                ConstraintAnchor constraintAnchor = constraintAnchorArr[2];
                // When anchors 2 and 3 are both targeted, the run is bounded on both sides.
                if (constraintAnchor.target != null && constraintAnchorArr[3].target != null) {
                    // Inside a vertical chain, only the margins are stored on start and end and no
                    // links are made.
                    if (this.widget.isInVerticalChain()) {
                        this.start.margin = this.widget.anchors[2].getMargin();
                        this.end.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        // findTarget can return null, and that side is then left unlinked.
                        DependencyNode findTarget = WidgetRun.findTarget(this.widget.anchors[2]);
                        if (findTarget != null) {
                            WidgetRun.connect(this.start, findTarget, this.widget.anchors[2].getMargin());
                        }
                        DependencyNode findTarget2 = WidgetRun.findTarget(this.widget.anchors[3]);
                        if (findTarget2 != null) {
                            WidgetRun.connect(this.end, findTarget2, -this.widget.anchors[3].getMargin());
                        }
                        this.start.delegateToWidgetRun = true;
                        this.end.delegateToWidgetRun = true;
                    }
                    if (this.widget.hasBaseline) {
                        WidgetRun.connect(dependencyNode, this.start, this.widget.baselineDistance);
                        return;
                    }
                    return;
                }
                // When only anchor 2 is targeted, start follows that target plus its margin and
                // end follows start by the resolved size.
                if (constraintAnchor.target != null) {
                    DependencyNode findTarget = WidgetRun.findTarget(constraintAnchor);
                    if (findTarget != null) {
                        WidgetRun.connect(this.start, findTarget, this.widget.anchors[2].getMargin());
                        WidgetRun.connect(this.end, this.start, this.dimension.value);
                        if (this.widget.hasBaseline) {
                            WidgetRun.connect(dependencyNode, this.start, this.widget.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                // When only anchor 3 is targeted, end is placed from its target with the negated
                // margin and start is offset from end by the negated size.
                ConstraintAnchor constraintAnchor3 = constraintAnchorArr[3];
                if (constraintAnchor3.target != null) {
                    DependencyNode findTarget = WidgetRun.findTarget(constraintAnchor3);
                    if (findTarget != null) {
                        WidgetRun.connect(this.end, findTarget, -this.widget.anchors[3].getMargin());
                        WidgetRun.connect(this.start, this.end, -this.dimension.value);
                    }
                    if (this.widget.hasBaseline) {
                        WidgetRun.connect(dependencyNode, this.start, this.widget.baselineDistance);
                        return;
                    }
                    return;
                }
                // When only anchor 4 is targeted, baseline coincides with its target, start lies
                // baselineDistance before the baseline and end follows start by the size.
                ConstraintAnchor constraintAnchor4 = constraintAnchorArr[4];
                if (constraintAnchor4.target != null) {
                    DependencyNode findTarget = WidgetRun.findTarget(constraintAnchor4);
                    if (findTarget != null) {
                        WidgetRun.connect(dependencyNode, findTarget, 0);
                        WidgetRun.connect(this.start, dependencyNode, -this.widget.baselineDistance);
                        WidgetRun.connect(this.end, this.start, this.dimension.value);
                        return;
                    }
                    return;
                }
                // With no target on anchors 2, 3 or 4, a non-guideline child with a parent and no
                // target on anchor 7 is placed at its getY offset from the parent's start.
                if (!(constraintWidget3 instanceof Guideline) && constraintWidget3.parent != null && constraintWidget3.getAnchor(7).target == null) {
                    WidgetRun.connect(this.start, this.widget.parent.verticalRun.start, this.widget.getY());
                    WidgetRun.connect(this.end, this.start, this.dimension.value);
                    if (this.widget.hasBaseline) {
                        WidgetRun.connect(dependencyNode, this.start, this.widget.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // An unresolved match-constraint size must come from another run's dimension, linked both
        // ways: this dimension lists it in targets, and it lists this dimension in its
        // dependencies.
        if (!resolved && this.behavior == 3) {
            ConstraintWidget constraintWidget4 = this.widget;
            int i = constraintWidget4.dimensionBehavior;
            // dimensionBehavior 2 draws on the parent's vertical dimension, which resolve later
            // scales by bias.
            if (i == 2) {
                ConstraintWidget constraintWidget5 = constraintWidget4.parent;
                if (constraintWidget5 != null) {
                    DimensionDependency dimensionDependency = constraintWidget5.verticalRun.dimension;
                    this.dimension.targets.add(dimensionDependency);
                    dimensionDependency.dependencies.add(this.dimension);
                    this.dimension.delegateToWidgetRun = true;
                    this.dimension.dependencies.add(this.start);
                    this.dimension.dependencies.add(this.end);
                }
            } else if (i == 3 && !constraintWidget4.isInVerticalChain() && this.widget.matchConstraintDefaultWidth != 3) {
                // dimensionBehavior 3 draws on this widget's horizontal dimension, except inside a
                // vertical chain or when matchConstraintDefaultWidth is 3.
                DimensionDependency dimensionDependency2 = this.widget.horizontalRun.dimension;
                this.dimension.targets.add(dimensionDependency2);
                dimensionDependency2.dependencies.add(this.dimension);
                this.dimension.delegateToWidgetRun = true;
                this.dimension.dependencies.add(this.start);
                this.dimension.dependencies.add(this.end);
            }
        } else {
            // In all other cases the dimension registers this run itself as its dependency.
            this.dimension.addDependency(this);
        }
        // In the dependency stage, positions are registered through addDependency and addTarget
        // instead of connect, for resolve to settle later.
        ConstraintWidget constraintWidget6 = this.widget;
        ConstraintAnchor[] constraintAnchorArr2 = constraintWidget6.anchors;
        ConstraintAnchor constraintAnchor = constraintAnchorArr2[2];
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 != null && constraintAnchorArr2[3].target != null) {
            if (this.widget.isInVerticalChain()) {
                this.start.margin = this.widget.anchors[2].getMargin();
                this.end.margin = -this.widget.anchors[3].getMargin();
            } else {
                // When bounded on both sides outside a chain, both target nodes register this run
                // as a dependency and state is set to 4, leaving placement to resolve.
                DependencyNode findTarget6 = WidgetRun.findTarget(this.widget.anchors[2]);
                DependencyNode findTarget7 = WidgetRun.findTarget(this.widget.anchors[3]);
                if (findTarget6 != null) {
                    findTarget6.addDependency(this);
                }
                if (findTarget7 != null) {
                    findTarget7.addDependency(this);
                }
                this.state = 4;
            }
            if (this.widget.hasBaseline) {
                // Baseline links go through addTarget with the helper as the dependency.
                addTarget(dependencyNode, this.start, 1, this.helper);
            }
        } else if (constraintAnchor2 != null) {
            // With only anchor 2, start is connected now and end is registered against start with
            // factor 1 and the dimension node.
            DependencyNode findTarget3 = WidgetRun.findTarget(constraintAnchor);
            if (findTarget3 != null) {
                WidgetRun.connect(this.start, findTarget3, this.widget.anchors[2].getMargin());
                addTarget(this.end, this.start, 1, this.dimension);
                if (this.widget.hasBaseline) {
                    addTarget(dependencyNode, this.start, 1, this.helper);
                }
                // A match-constraint run with a positive ratio, whose horizontal run is also
                // match-constraint, links the two dimensions both ways and becomes the dimension's
                // updateDelegate.
                if (this.behavior == 3) {
                    ConstraintWidget constraintWidget7 = this.widget;
                    if (constraintWidget7.matchConstraintRatio > 0.0F) {
                        WidgetRun horizontalRun = constraintWidget7.horizontalRun;
                        if (horizontalRun.behavior == 3) {
                            horizontalRun.dimension.dependencies.add(this.dimension);
                            this.dimension.targets.add(this.widget.horizontalRun.dimension);
                            this.dimension.updateDelegate = this;
                        }
                    }
                }
            }
        } else {
            // With only anchor 3, end is connected now and start is registered against end with
            // factor -1 and the dimension.
            ConstraintAnchor constraintAnchor3 = constraintAnchorArr2[3];
            if (constraintAnchor3.target != null) {
                DependencyNode findTarget4 = WidgetRun.findTarget(constraintAnchor3);
                if (findTarget4 != null) {
                    WidgetRun.connect(this.end, findTarget4, -this.widget.anchors[3].getMargin());
                    addTarget(this.start, this.end, -1, this.dimension);
                    if (this.widget.hasBaseline) {
                        addTarget(dependencyNode, this.start, 1, this.helper);
                    }
                }
            } else {
                // With only anchor 4, baseline is connected to its target, start is registered
                // against baseline via helper, and end against start via dimension.
                ConstraintAnchor constraintAnchor4 = constraintAnchorArr2[4];
                if (constraintAnchor4.target != null) {
                    DependencyNode findTarget5 = WidgetRun.findTarget(constraintAnchor4);
                    if (findTarget5 != null) {
                        WidgetRun.connect(dependencyNode, findTarget5, 0);
                        addTarget(this.start, dependencyNode, -1, this.helper);
                        addTarget(this.end, this.start, 1, this.dimension);
                    }
                } else if (!(constraintWidget6 instanceof Guideline)) {
                    // An unanchored non-guideline child gets start placed at getY from the
                    // parent's start; the rest mirrors the top-anchored case, ratio link included.
                    ConstraintWidget constraintWidget8 = constraintWidget6.parent;
                    if (constraintWidget8 != null) {
                        WidgetRun.connect(this.start, constraintWidget8.verticalRun.start, constraintWidget6.getY());
                        addTarget(this.end, this.start, 1, this.dimension);
                        if (this.widget.hasBaseline) {
                            addTarget(dependencyNode, this.start, 1, this.helper);
                        }
                        if (this.behavior == 3) {
                            ConstraintWidget constraintWidget9 = this.widget;
                            if (constraintWidget9.matchConstraintRatio > 0.0F) {
                                WidgetRun horizontalRun = constraintWidget9.horizontalRun;
                                if (horizontalRun.behavior == 3) {
                                    horizontalRun.dimension.dependencies.add(this.dimension);
                                    this.dimension.targets.add(this.widget.horizontalRun.dimension);
                                    this.dimension.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets has nothing to wait on and is marked ready to solve at once.
        if (this.dimension.targets.size() == 0) {
            this.dimension.readyToSolve = true;
        }
    }

    /**
     * Settles what apply registered: first the size of an unresolved match-constraint dimension,
     * then the start and end positions once both are ready to solve.
     */
    @Override
    public final void resolve(Dependency dependency) {
        // run type ordinal 3 is the centered case
        if (AnalyticsLogger.ordinal(this.state) == 3) {
            ConstraintWidget constraintWidget = this.widget;
            // Hands top, bottom and factor 1 to updateRunCenter and skips everything below.
            updateRunCenter(constraintWidget.top, constraintWidget.bottom, 1);
            return;
        }
        DimensionDependency dimensionDependency = this.dimension;
        // A size is derived only for a ready, unresolved match-constraint dimension.
        if (dimensionDependency.readyToSolve && !dimensionDependency.resolved && this.behavior == 3) {
            ConstraintWidget constraintWidget2 = this.widget;
            int i = constraintWidget2.dimensionBehavior;
            if (i == 2) {
                ConstraintWidget constraintWidget3 = constraintWidget2.parent;
                if (constraintWidget3 != null) {
                    DependencyNode parentDimension = constraintWidget3.verticalRun.dimension;
                    if (parentDimension.resolved) {
                        // Takes a rounded percentage of the parent: parent 400 and bias 0.25 give
                        // (int)(100 + 0.5) = 100.
                        this.dimension.resolve((int) (parentDimension.value * constraintWidget2.bias + 0.5F));
                    }
                }
            } else if (i == 3) {
                // If the horizontal size is not resolved yet, nothing is set on this call.
                WidgetRun horizontalRun = constraintWidget2.horizontalRun;
                if (horizontalRun.dimension.resolved) {
                    // Ratio sizing from width 300 and ratio 1.5: matchConstraintDefault 0 gives
                    // 450, -1 and 1 give 200, and any other value gives 0.
                    int i2 = constraintWidget2.matchConstraintDefault;
                    int size;
                    if (i2 == -1) {
                        size = (int) (horizontalRun.dimension.value / constraintWidget2.matchConstraintRatio + 0.5F);
                    } else if (i2 == 0) {
                        size = (int) (horizontalRun.dimension.value * constraintWidget2.matchConstraintRatio + 0.5F);
                    } else if (i2 == 1) {
                        size = (int) (horizontalRun.dimension.value / constraintWidget2.matchConstraintRatio + 0.5F);
                    } else {
                        size = 0;
                    }
                    this.dimension.resolve(size);
                }
            }
        }
        DependencyNode dependencyNode = this.start;
        if (dependencyNode.readyToSolve) {
            DependencyNode dependencyNode2 = this.end;
            if (dependencyNode2.readyToSolve) {
                if (dependencyNode.resolved && dependencyNode2.resolved && this.dimension.resolved) {
                    return;
                }
                if (!this.dimension.resolved && this.behavior == 3) {
                    ConstraintWidget constraintWidget4 = this.widget;
                    // Fills the space between the targets: start target 0 with margin 8 and end
                    // target 400 with margin -8 give start 8, end 392 and size 384. Both nodes
                    // need at least one target, or get(0) throws.
                    if (constraintWidget4.matchConstraintDefaultWidth == 0 && !constraintWidget4.isInVerticalChain()) {
                        DependencyNode dependencyNode3 = (DependencyNode) this.start.targets.get(0);
                        DependencyNode dependencyNode4 = (DependencyNode) this.end.targets.get(0);
                        int i3 = dependencyNode3.value + this.start.margin;
                        int margin = dependencyNode4.value + this.end.margin;
                        this.start.resolve(i3);
                        this.end.resolve(margin);
                        this.dimension.resolve(margin - i3);
                        return;
                    }
                }
                // With orientation 1, the size is the smaller of the free space and wrappedValue,
                // so space 300 and wrappedValue 200 give 200.
                if (!this.dimension.resolved && this.behavior == 3 && this.orientation == 1 && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                    DependencyNode dependencyNode5 = (DependencyNode) this.start.targets.get(0);
                    int margin2 = dependencyNode5.value + this.start.margin;
                    int margin3 = ((DependencyNode) this.end.targets.get(0)).value + this.end.margin;
                    int i4 = margin3 - margin2;
                    DimensionDependency dimensionDependency2 = this.dimension;
                    if (i4 < dimensionDependency2.wrappedValue) {
                        dimensionDependency2.resolve(i4);
                    } else {
                        dimensionDependency2.resolve(dimensionDependency2.wrappedValue);
                    }
                }
                // Places the sized run by verticalBias: targets 0 and 500 with margins 10 and -10,
                // size 100 and bias 0.5 give start (int)((490 - 10 - 100) * 0.5 + 10.5) = 200 and
                // end 300.
                if (this.dimension.resolved && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                    DependencyNode dependencyNode6 = (DependencyNode) this.start.targets.get(0);
                    DependencyNode dependencyNode7 = (DependencyNode) this.end.targets.get(0);
                    int i5 = dependencyNode6.value;
                    int i6 = dependencyNode7.value;
                    float f = this.widget.verticalBias;
                    // When both ends share one target, bias is forced to 0.5 and margins are
                    // ignored.
                    if (dependencyNode6 == dependencyNode7) {
                        f = 0.5f;
                    } else {
                        i5 = dependencyNode6.value + this.start.margin;
                        i6 = dependencyNode7.value + this.end.margin;
                    }
                    this.start.resolve((int) ((i6 - i5 - this.dimension.value) * f + (i5 + 0.5f)));
                    this.end.resolve(this.start.value + this.dimension.value);
                }
            }
        }
    }

    /**
     * Unlike clear, this leaves resolution alone and does not call clear on the dimension; it only
     * drops started and every resolved flag.
     */
    public final void reset() {
        this.started = false;
        this.start.clear();
        this.start.resolved = false;
        this.end.clear();
        this.end.resolved = false;
        this.baseline.clear();
        this.baseline.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final boolean supportsWrapping() {
        // Wrapping is refused only for a match-constraint run whose dimensionBehavior is not 0.
        return this.behavior != 3 || this.widget.dimensionBehavior == 0;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    @Override
    public final void updateWidget() {
        DependencyNode dependencyNode = this.start;
        // Only a resolved start is copied to the widget's y; otherwise y keeps its old value.
        if (dependencyNode.resolved) {
            this.widget.y = dependencyNode.value;
        }
    }

    @Override
    public final void clear() {
        this.resolution = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.started = false;
    }
}
