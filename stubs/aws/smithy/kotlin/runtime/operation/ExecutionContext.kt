// Stand-in for the runtime's execution context: the files only pass it along.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
