/*
 * Koin definition function that returns a new TextSerializer on each call; it needs nothing from
 * the scope.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.TextSerializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TextSerializerDefinition : (Scope, ParametersHolder) -> TextSerializer {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TextSerializer {
        return TextSerializer()
    }
}
