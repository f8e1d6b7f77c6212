// Stand-in for Firebase's factory of a library version read from the container's Context.
package factories

import android.content.Context
import components.ComponentMaker
import extractors.ContextExtractor
import version.ComponentInterface

class ContextComponentFactory(private val name: String, private val extractor: ContextExtractor) : ComponentMaker {
    override fun create(container: Any?) = ComponentInterface(name, extractor.extract(container as Context))
}
