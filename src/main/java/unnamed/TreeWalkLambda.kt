/*
 * Sequence-builder body that yields the file tree below root by handing each direct child of root
 * to FileTreeWalker.walkChildren. create stores the SequenceScope received as value in
 * flowCollector. invokeSuspend keeps stack, iterator and scope in fields, so after each suspension
 * inside walkChildren the loop resumes at the next child.
 */
package unnamed

class TreeWalkLambda(
    val root: FsPath,
    val listProvider: ListProvider,
    val recursive: Boolean,
    completion: Continuation3<Any?>?
) : RestrictedSuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Starts with only root in it and is passed to walkChildren for each child.
     */
    lateinit var stack: ArrayDeque<FsPath>

    lateinit var iterator: Iterator<FsPath>

    /**
     * Resume label: 0 before the first run, 1 after a walkChildren call has suspended.
     */
    var index = 0

    var flowCollector: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation3<*>?
    ): Continuation3<*> {
        val listProvider = this.listProvider
        val recursive = this.recursive
        val lambda = TreeWalkLambda(
            this.root,
            listProvider,
            recursive,
            completion as Continuation3<Any?>?,
        )
        lambda.flowCollector = value
        return lambda
    }

    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? {
        return (this.create(value, completion as Continuation3<*>?) as TreeWalkLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.index
        val listProvider = this.listProvider
        val iterator: Iterator<FsPath>
        val stack: ArrayDeque<FsPath>
        val scope: SequenceScope<FsPath>

        if (label != 0) {
            if (label != 1) {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Restores the loop state saved before suspending, so the iterator continues where it
            // stopped instead of listing root again.
            iterator = this.iterator
            stack = this.stack
            scope = this.flowCollector as SequenceScope<FsPath>
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            scope = this.flowCollector as SequenceScope<FsPath>
            stack = ArrayDeque()
            val root = this.root
            stack.addLast(root)
            iterator = listProvider.list(root).iterator()
        }

        while (iterator.hasNext()) {
            val child: FsPath = iterator.next()
            // Saved on every pass because the locals are lost when the method returns
            // COROUTINE_SUSPENDED.
            this.flowCollector = scope
            this.stack = stack
            this.iterator = iterator
            this.index = 1
            if (FileTreeWalker.walkChildren(scope, listProvider, stack, child, this.recursive, false, this) == suspended) {
                return suspended
            }
        }

        return Unit
    }
}
