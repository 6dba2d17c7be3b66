/*
 * An interface with no members that BaseRepo implements, so IRepo-typed references accept any
 * BaseRepo subclass.
 */
package com.telravel.base.base.repo

interface IRepo {
}
