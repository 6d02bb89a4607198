/*
 * Holds the views of one child comment row so an adapter can fill them without looking them up
 * again. Each field is found once, when the holder is built, and asserted non-null. A layout that
 * lacks any listed id therefore makes the constructor throw, rather than failing later during
 * binding. The binding object only supplies the root view.
 */
package com.belneza.kompas.official.detail.itemView.comment

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton

import unnamed.CommentChildBinding

class CommentChildViewHolder(viewBinding: CommentChildBinding): RecyclerView.ViewHolder(viewBinding.root) {
    val commentChildGroup: LinearLayout = itemView.findViewById(R.id.commentChildGroup)!!
    val commentChildUserPhoto: ImageView = commentChildGroup.findViewById(R.id.commentUserPhoto)!!
    val commentChildUserName: TextView = commentChildGroup.findViewById(R.id.commentUserName)!!
    val commentChildText: TextView = commentChildGroup.findViewById(R.id.commentText)!!
    val commentChildReply: TextView = commentChildGroup.findViewById(R.id.commentReply)!!
    /**
     * The child's reply box is the view with the commentParentReplyBox id, searched inside the
     * comment group.
     */
    val commentChildReplyBox: ConstraintLayout = commentChildGroup.findViewById(R.id.commentParentReplyBox)!!
    val commentChildLikeButton: MaterialButton = commentChildGroup.findViewById(R.id.commentLikeButton)!!
    val commentChildDislikeButton: MaterialButton = commentChildGroup.findViewById(R.id.commentDislikeButton)!!
    val commentChildMoreOption: ImageView = commentChildGroup.findViewById(R.id.commentMoreOption)!!
    /**
     * Submit and input are searched within the reply box, so they must be its descendants.
     */
    val commentChildSubmit: ImageView = commentChildReplyBox.findViewById(R.id.commentSubmit)!!
    val commentChildInput: EditText = commentChildReplyBox.findViewById(R.id.commentInput)!!
    /**
     * Looked up from the whole item view rather than the comment group, so the timestamp may sit
     * outside the group.
     */
    val commentChildTimeStamp: TextView = itemView.findViewById(R.id.commentTimeStamp)!!
}
