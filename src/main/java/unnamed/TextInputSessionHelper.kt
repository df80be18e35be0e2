/*
 * Starts a text input session on the host view that owns an attached node, but only if the node's
 * chain does not already hold the shared textInputElement.
 */
package unnamed

/**
 * 文本输入会话处理器，负责在节点已附加时建立文本输入会话。
 */
object TextInputSessionHelper {

	val textInputElement: ActionFactory = ActionFactory(FactoryLambda(15), 1)

	/**
	 * 在根视图上运行文本输入会话
	 */
	suspend fun establishSession(composeRoot: ComposeRoot, request: SessionRequest) {
		(composeRoot as ComposeHostView).runTextInputSession(request)
		ExceptionUtils.throwNoValue()
	}

	/**
	 * 建立文本输入会话
	 * 节点未附加时报错；节点链中已存在会话元素时同样报错。
	 */
	suspend fun establishTextInputSession(
		composeNode: AttachableNode,
		request: SessionRequest
	) {
		if (composeNode.node.isAttached) {
			val composeRoot = CoroutineUtils.requireOwner(composeNode)
			val nodeChain = CoroutineUtils.requireLayoutNode(composeNode).nodes as NodeChain
			// The session starts only when no node in the chain matches textInputElement, and a
			// match takes the illegal-state path.
			if (ContextHolder.findNode(nodeChain, textInputElement) == null) {
				establishSession(composeRoot, request)
				ExceptionUtils.throwNoValue()
			} else {
				ExceptionUtils.throwIllegalState()
			}
		} else {
			// An unattached node goes to Logger2.fail instead of starting a session.
			Logger2.fail("establishTextInputSession called from an unattached node")
		}
	}
}
