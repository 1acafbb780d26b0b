/*
 * Declares an empty interface with no members, which ShareService implements.
 */
package com.bytedance.ttgame.module.share.api

interface IShareService
