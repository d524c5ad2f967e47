/*
 * Request body for deleting the account; it carries the user's reason along with BaseDto's fields.
 */
package com.brivetro.muy.net.common.dto;

import com.brivetro.muy.net.BaseDto;

public class DeleteUserDto extends BaseDto {

    public String reason;

    public DeleteUserDto(String reason) {
        this.reason = reason;
    }
}
