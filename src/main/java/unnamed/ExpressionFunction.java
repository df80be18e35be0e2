/*
 * Represents a callable function in an expression evaluator: it stores parameter names, a list of
 * body expressions and the scope it was created with. Calling evaluate forks that stored scope and
 * binds each parameter to its argument, evaluated in the caller's scope. It then processes the
 * body expressions in order until one yields a ValueExpression, whose inner value becomes the
 * result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Deferred;

public final class ExpressionFunction extends BaseExpression {
  public final ArrayList<String> argNames;
  public final ArrayList<Expression> branches;
  public final Scope scope;

  public ExpressionFunction(String name, ArrayList<Expression> args,
      List<Expression> branches, Scope scope) {
    super(name);
    this.argNames = new ArrayList<String>();
    this.scope = scope;
    if (!args.isEmpty()) {
      for (Expression expr : args) {
        // Each parameter name is the string snapshot of its argument expression.
        argNames.add(expr.snapshot());
      }
    }
    this.branches = new ArrayList<Expression>(branches);
  }

  public ExpressionFunction(ExpressionFunction source) {
    super(source.name);
    this.argNames = new ArrayList<String>(source.argNames.size());
    this.argNames.addAll(source.argNames);
    this.branches = new ArrayList<Expression>(source.branches.size());
    this.branches.addAll(source.branches);
    this.scope = source.scope;
  }

  @Override
  public Expression copy() {
    return new ExpressionFunction(this);
  }

  @Override
  public Expression evaluate(Scope scope, List args) {
    Evaluator eval;
    // Parameters are bound in a fork of the stored scope, not in the caller's scope.
    final Scope newScope = this.scope.fork();
    eval = (Evaluator) newScope.evaluator;
    for (int i = 0; i < argNames.size(); i++) {
      if (i < args.size()) {
        String name = argNames.get(i);
        Expression arg = (Expression) args.get(i);
        // Arguments are evaluated in the caller's scope
        newScope.addVariable(name, ((Evaluator) scope.evaluator).process(scope, arg));
      } else {
        // Missing arguments bind to UNDEFINED, and arguments beyond argNames are ignored; e.g. two
        // names with one argument leave the second UNDEFINED.
        newScope.addVariable(argNames.get(i), Expression.UNDEFINED);
      }
    }
    Expression ret;
    for (Expression expr : branches) {
      ret = eval.process(newScope, expr);
      // A Deferred result causes the same expression to be processed a second time.
      if (ret instanceof Deferred) {
        ret = eval.process(newScope, expr);
      }
      // The first ValueExpression ends the call; if no branch yields one, UNDEFINED is returned.
      if (ret instanceof ValueExpression) {
        return (((ValueExpression) ret).value);
      }
    }
    return Expression.UNDEFINED;
  }
}
