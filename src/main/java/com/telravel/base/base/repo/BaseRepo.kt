/*
 * Open base type implementing IRepo that records its concrete class name in TAG.
 */
package com.telravel.base.base.repo

open class BaseRepo : IRepo {
    /**
     * Read from the runtime class, so instances of a subclass get the subclass's simple name
     * rather than BaseRepo.
     */
    val TAG: String = this.javaClass.simpleName
}
